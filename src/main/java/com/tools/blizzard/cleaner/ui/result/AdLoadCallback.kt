/*
 * A function object, so it can be passed as loadNativeAd's callback; each call forwards to
 * ResultVActivity.updateAd.
 */
package com.tools.blizzard.cleaner.ui.result

import app.callbacks.NativeAdHolder

/** Hands ResultVActivity its native ad, or null for the placeholder. */
class AdLoadCallback(private val activity: ResultVActivity) : (NativeAdHolder?) -> Unit {
    override fun invoke(ad: NativeAdHolder?) = ResultVActivity.updateAd(activity, ad)
}
