/*
 * Turns AdMob's interstitial load result into a LoadedAd for callback: success is wrapped in a
 * FullScreenAd, and failure becomes null with its error dropped.
 */
package app.ads.loader

import adunits.FullScreenAd
import app.ads.config.AdConfig
import app.ads.fetch.AdsListener
import app.callbacks.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Hands a loaded interstitial (or null) to [callback]; the ad tells [adsListener] when it closes. */
class InterstitialRequest(
    private val callback: (LoadedAd?) -> Unit,
    adPos: String,
    adConfig: AdConfig,
    private val adsListener: AdsListener
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) = callback(FullScreenAd(adsListener) { activity, onClose ->
        ad.fullScreenContentCallback = onClose
        ad.show(activity)
    })

    override fun onAdFailedToLoad(error: LoadAdError) = callback(null)
}
