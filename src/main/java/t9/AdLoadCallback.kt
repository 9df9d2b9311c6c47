package t9

import app.callbacks.NativeAdHolder
import com.tools.blizzard.cleaner.ui.result.ResultVActivity

/** Hands ResultVActivity its native ad, or null for the placeholder. */
class AdLoadCallback(private val activity: ResultVActivity) : (NativeAdHolder?) -> Unit {
    override fun invoke(ad: NativeAdHolder?) = ResultVActivity.updateAd(activity, ad)
}
