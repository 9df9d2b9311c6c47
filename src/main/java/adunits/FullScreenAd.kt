/*
 * Wraps a loaded full-screen ad so it is shown at most once, and its close reaches whichever
 * listener is set at that moment. present does the actual showing, with a callback that forwards
 * the dismissal to listener.
 */
package adunits

import android.app.Activity
import app.ads.fetch.AdsListener
import app.callbacks.LoadedAd
import com.google.android.gms.ads.FullScreenContentCallback

/** A loaded full-screen ad; it shows once, through [present], and tells [listener] when it closes. */
class FullScreenAd(
    var listener: AdsListener,
    private val present: (Activity, FullScreenContentCallback) -> Unit
) : LoadedAd() {
    private var shown = false

    fun show(activity: Activity): Boolean {
        if (shown) return false
        shown = true
        present(activity, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = listener.onAdClosed()
        })
        return true
    }
}
