/*
 * sendBroadcast only queues the intent, so finishing the activity right after does not stop its
 * delivery.
 */
package app.notify.outside

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Sends the alert's broadcast (to TurnoverReceiver) and closes the popup.
 */
class ActionClickListener(private val activity: Activity, private val intent: Intent) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.sendBroadcast(intent)
        activity.finish()
    }
}
