package app.clean

import android.view.View
import app.ads.fetch.ActivityRouter
import state.AppState
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.ui.other.LoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One listener class serves both screens; tag selects the branch, and the constructor used must
 * match it because onClick casts internalInstance on that basis.
 */
class ClickActionListener private constructor(
    // 0 for CleanActivity, 1 for LoadingActivity
    val tag: Int,
    val internalInstance: Any
) : View.OnClickListener {

    constructor(instance: CleanActivity) : this(0, instance)
    constructor(instance: LoadingActivity) : this(1, instance)

    override fun onClick(view: View?) {
        when (this.tag) {
            0 -> {
                val annotatedInstance = this.internalInstance as CleanActivity
                annotatedInstance.binding.cleaningView.visibility = View.VISIBLE
                annotatedInstance.binding.lottie.playAnimation()
                val accSize: Long = annotatedInstance.remainingSize
                // Passed by reference so the coroutine can hold each file's length while deleting
                // it.
                val fileSize = Ref.LongRef()
                // Taken at click time, so CleanCoroutine's two-second minimum includes coroutine
                // start-up.
                val currentTimeMillis = System.currentTimeMillis()
                annotatedInstance.launch(Dispatchers.Main) {
                    CleanCoroutine(annotatedInstance, accSize, fileSize, currentTimeMillis).execute()
                }
            }
            else -> {
                val nullMono = this.internalInstance as LoadingActivity

                val currentApp = AppState.getInstance()
                val editorPrefs = currentApp.prefs
                // The flag is written before the interstitial is requested, whatever the ad
                // outcome.
                editorPrefs.putBoolean(currentApp.agreedKey, true)
                ActivityRouter.showInterstitial(nullMono, "in_loading", nullMono.adListener, true)
            }
        }
    }
}
