/*
 * An open base with empty bodies, so each caller overrides only the events it needs.
 */
package app.ads.fetch

import app.callbacks.LoadedAd

/** Hears how a load for a position ends; every event is a no-op until overridden. */
open class AdsListener {
    open fun onAdLoaded(action: LoadedAd) {}
    open fun onAdFailed(errMsg: String) {}
    open fun onAdTimedOut() {}
    open fun onAdClosed() {}
}
