/*
 * Finishes the activity whichever view was clicked, so one instance can serve several close
 * buttons.
 */
package app.notify.outside

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Closes the alert popup; the action intent it is handed is not sent.
 */
class CloseClickListener(private val activity: Activity, intent: Intent) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
