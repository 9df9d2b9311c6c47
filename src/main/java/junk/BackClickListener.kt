/*
 * Finishes the activity on any click, so one instance can serve several buttons.
 */
package junk

import android.app.Activity
import android.view.View

/**
 * Closes its activity, for back and close buttons.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
