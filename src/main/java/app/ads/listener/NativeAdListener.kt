/*
 * Bridges AdMob's AdListener for one native load. Success passes the AdmobNativeAd itself to
 * callback; failure calls the ad's onFail with the error message and does not reach callback.
 */
package app.ads.listener

import app.ads.fetch.AdsListener
import app.callbacks.LoadedAd
import app.callbacks.AdmobNativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Ends a native load: the filled [ad] goes to [callback], a failure to the ad's onFail. */
class NativeAdListener(
    private val ad: AdmobNativeAd,
    adsListener: AdsListener,
    private val callback: (LoadedAd?) -> Unit
) : AdListener() {
    override fun onAdLoaded() = callback(ad)

    override fun onAdFailedToLoad(error: LoadAdError) = ad.onFail(error.message)
}
