package app.notify.outside

import android.app.Activity
import android.view.View

/**
 * Closes the alert popup.
 */
class OuterClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
