package app.ads.listener

import app.ads.fetch.ActionSink
import app.callbacks.ActionCallbacks
import app.callbacks.AdmobNativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Ends a native load: the filled [ad] goes to [callback], a failure to the ad's onFail. */
class NativeAdListener(
    private val ad: AdmobNativeAd,
    adsListener: ActionSink,
    private val callback: (ActionCallbacks?) -> Unit
) : AdListener() {
    override fun onAdLoaded() = callback(ad)

    override fun onAdFailedToLoad(error: LoadAdError) = ad.onFail(error.message)
}
