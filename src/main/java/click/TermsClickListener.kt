/*
 * Each click starts a new WebActivity from the given activity, with the policy address under the
 * "url" extra, which is the key WebActivity must read.
 */
package click

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tools.blizzard.cleaner.ui.other.WebActivity

/**
 * Opens the privacy policy in WebActivity.
 */
class TermsClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", "https://privacy.example/policy/")
        activity.startActivity(intent)
    }
}
