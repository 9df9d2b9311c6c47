package app.ads.loader

import adunits.ShowAdAction
import app.ads.config.ActionConfig
import app.ads.fetch.ActionSink
import app.callbacks.ActionCallbacks
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Hands a loaded interstitial (or null) to [callback]; the ad tells [adsListener] when it closes. */
class InterstitialRequest(
    private val callback: (ActionCallbacks?) -> Unit,
    adPos: String,
    adConfig: ActionConfig,
    private val adsListener: ActionSink
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) = callback(ShowAdAction(adsListener) { activity, onClose ->
        ad.fullScreenContentCallback = onClose
        ad.show(activity)
    })

    override fun onAdFailedToLoad(error: LoadAdError) = callback(null)
}
