package app.ads.fetch

import app.callbacks.ActionCallbacks

/** Hears how a load for a position ends; every event is a no-op until overridden. */
open class ActionSink {
    open fun onAdLoaded(action: ActionCallbacks) {}
    open fun onAdFailed(errMsg: String) {}
    open fun onAdTimedOut() {}
    open fun onAdClosed() {}
}
