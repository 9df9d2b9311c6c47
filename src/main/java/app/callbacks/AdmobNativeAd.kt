/*
 * Holds one AdMob native ad. The loader fills it through nativeAdLoadedListener. After that, each
 * bind method copies one asset into a view and registers that view with the NativeAdView, and
 * registerNativeAdView attaches the ad. Every method except the listener reads the lateinit
 * nativeAd, so calling one before the load arrives throws UninitializedPropertyAccessException.
 */
package app.callbacks

import android.widget.ImageView
import android.widget.TextView
import app.ads.config.AdConfig
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** An AdMob native ad for [pos]: filled through [nativeAdLoadedListener], then bound into a NativeAdView. */
class AdmobNativeAd(pos: String, config: AdConfig, val onFail: (String) -> Unit) : NativeAdHolder() {
    private lateinit var nativeAd: NativeAd

    val nativeAdLoadedListener = NativeAd.OnNativeAdLoadedListener { nativeAd = it }

    fun bindHeadline(view: TextView, adView: NativeAdView) {
        view.text = nativeAd.headline
        adView.setHeadlineView(view)
    }

    fun bindBody(view: TextView, adView: NativeAdView) {
        view.text = nativeAd.body
        adView.setBodyView(view)
    }

    fun bindIcon(view: ImageView, adView: NativeAdView) {
        // A missing icon sets a null drawable, which clears the image instead of keeping an old
        // one.
        view.setImageDrawable(nativeAd.icon?.drawable)
        adView.setIconView(view)
    }

    fun bindMedia(view: MediaView, adView: NativeAdView) = adView.setMediaView(view)

    fun bindCallToAction(view: TextView, adView: NativeAdView) {
        view.text = nativeAd.callToAction
        adView.setCallToActionView(view)
    }

    fun registerNativeAdView(adView: NativeAdView) = adView.setNativeAd(nativeAd)

    override fun reset() = nativeAd.destroy()
}
