/*
 * Handles the two button clicks that end a screen. On the clean screen it shows the cleaning
 * overlay, starts the animation and launches CleanCoroutine in the activity's scope. On the
 * loading screen it records the user's agreement and shows the loading interstitial.
 */
package app.clean

import android.view.View
import app.ads.fetch.AdManager
import state.AppState
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.ui.other.LoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener class serves both screens; tag selects the branch, and the constructor used must
 * match it because onClick casts activity on that basis.
 */
class ClickActionListener private constructor(
    // 0 for CleanActivity, 1 for LoadingActivity
    val tag: Int,
    val activity: Any
) : View.OnClickListener {

    constructor(instance: CleanActivity) : this(0, instance)
    constructor(instance: LoadingActivity) : this(1, instance)

    override fun onClick(view: View?) {
        when (this.tag) {
            0 -> {
                val cleanActivity = this.activity as CleanActivity
                cleanActivity.binding.cleaningView.visibility = View.VISIBLE
                cleanActivity.binding.lottie.playAnimation()
                // Captured once at click time, and used as both the starting figure on screen and
                // the size handed to the ad listener.
                val accSize: Long = cleanActivity.remainingSize
                // Taken here so that the two-second minimum also counts the time before the
                // coroutine first runs.
                val startTime = System.currentTimeMillis()
                // Main dispatcher, since the coroutine updates views between its suspensions.
                cleanActivity.launch(Dispatchers.Main) {
                    CleanCoroutine(cleanActivity, accSize, startTime).execute()
                }
            }
            else -> {
                val loadingActivity = this.activity as LoadingActivity

                val appState = AppState.getInstance()
                // The agreement is written before the ad is requested.
                appState.prefs.putBoolean(appState.agreedKey, true)
                AdManager.showInterstitial(loadingActivity, "in_loading", loadingActivity.adListener, true)
            }
        }
    }
}
