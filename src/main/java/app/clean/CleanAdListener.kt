/*
 * Routes every ending of the clean interstitial to one result screen: failure, timeout and close
 * all call openResult. The opened flag lets only the first call through, so a timeout followed by
 * a late close still opens the result once. onAdLoaded stays a no-op.
 */
package app.clean

import app.ads.fetch.AdsListener
import com.tools.blizzard.cleaner.clean.CleanActivity

/**
 * Listener of the "in_clean" interstitial: whatever the ad does, the result page opens once.
 */
class CleanAdListener(private val activity: CleanActivity, private val size: Long) : AdsListener() {
    private var opened = false

    override fun onAdFailed(errMsg: String) = openResult()

    override fun onAdTimedOut() = openResult()

    override fun onAdClosed() = openResult()

    private fun openResult() {
        if (opened) return
        opened = true
        CleanActivity.openResult(activity, size)
    }
}
