package app.ads.loader

import adunits.ShowAdAction
import app.ads.config.ActionConfig
import app.ads.fetch.ActionSink
import app.callbacks.ActionCallbacks
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Hands a loaded app-open ad (or null) to [callback]; the ad tells [adsListener] when it closes. */
class OpenAdRequest(
    adPos: String,
    adConfig: ActionConfig,
    private val adsListener: ActionSink,
    private val callback: (ActionCallbacks?) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) = callback(ShowAdAction(adsListener) { activity, onClose ->
        ad.fullScreenContentCallback = onClose
        ad.show(activity)
    })

    override fun onAdFailedToLoad(error: LoadAdError) = callback(null)
}
