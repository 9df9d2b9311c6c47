/*
 * Runs the boost screen: a looping Lottie animation, then process clearing and a one-shot
 * "optimized" animation, and finally an interstitial before the result page. The flag finished,
 * set on the first end event, sends the second end event to the ad branch instead of clearing
 * again. Both ad slots are loaded in advance on create.
 */
package com.tools.blizzard.cleaner.clean.ram

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import app.ads.fetch.AdManager
import com.eva.scaner.android.R
import app.binding.LottieItemBinding as ActivityBoostBinding
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import com.tools.blizzard.mylibs.BaseActivity
import android.animation.AnimatorListenerAdapter
import state.AppState
import memory.ProcessCleaner

class BoostActivity : BaseActivity<ActivityBoostBinding>() {
    override fun createBinding(): ActivityBoostBinding { return ActivityBoostBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.apply {
            preload(this@BoostActivity, "in_clean")
            preload(this@BoostActivity, "na_result")
        }
        binding.back.setOnClickListener { finish() }
        // Local to onCreate and shared only with the listener below, so each new instance of this
        // activity starts the sequence from the beginning.
        var finished = false
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            // Title switches to "optimizing" only when repeats first reaches 1.
            private var repeats = 0
            override fun onAnimationEnd(animation: Animator?) {
                if (!finished) {
                    finished = true
                    // Runs once, when the first animation ends and before the success animation is
                    // loaded.
                    ProcessCleaner.clearProcesses(this@BoostActivity)
                    binding.lottie.setImageAssetsFolder("runningok/images")
                    // Setting no repeats lets the success animation end once, which triggers the
                    // ad path.
                    binding.lottie.setRepeatCount(0)
                    binding.lottie.setAnimation("runningok/data.json")
                    binding.lottie.playAnimation()
                    binding.title.text = getString(R.string.optimized)
                } else {
                    // paused comes from BaseActivity; while it is set, the end event is ignored.
                    if (paused) return
                    // openResultPage is passed to AdManager as a callback rather than called here.
                    AdManager.showInterstitial(
                        this@BoostActivity, "in_clean", { openResultPage(this@BoostActivity) }, true
                    )
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                repeats++
                if (repeats == 1) {
                    binding.title.text = getString(R.string.optimizing)
                }
            }
        })
        binding.lottie.playAnimation()
    }

    companion object {
        const val RESULT_CODE = 0

        /**
         * Writes the boost timestamp to prefs before starting ResultCleanActivity with type 2,
         * then closes this screen.
         */
        fun openResultPage(activity: BoostActivity) {
            val appState = AppState.getInstance()
            appState.prefs.putLong(appState.keyLastBoost, System.currentTimeMillis())
            activity.startActivity(Intent(activity, ResultCleanActivity::class.java).apply {
                putExtra("type", 2)
            })
            activity.finish()
        }
    }
}
