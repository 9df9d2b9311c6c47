/*
 * Works like InterstitialRequest for app-open ads: a loaded AppOpenAd becomes a FullScreenAd for
 * callback, and a failed load hands over null.
 */
package app.ads.loader

import adunits.FullScreenAd
import app.ads.config.AdConfig
import app.ads.fetch.AdsListener
import app.callbacks.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Hands a loaded app-open ad (or null) to [callback]; the ad tells [adsListener] when it closes. */
class OpenAdRequest(
    adPos: String,
    adConfig: AdConfig,
    private val adsListener: AdsListener,
    private val callback: (LoadedAd?) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) = callback(FullScreenAd(adsListener) { activity, onClose ->
        ad.fullScreenContentCallback = onClose
        ad.show(activity)
    })

    override fun onAdFailedToLoad(error: LoadAdError) = callback(null)
}
