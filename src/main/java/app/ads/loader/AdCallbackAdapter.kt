package app.ads.loader

import app.callbacks.LoadedAd

// Drops the incoming message and reports a load without an ad.
class AdCallbackAdapter(val callback: (LoadedAd?) -> Unit) : (String) -> Unit {
    /**
     * Callers receive no failure detail, only a null result.
     */
    override fun invoke(it: String) = callback(null)
}
