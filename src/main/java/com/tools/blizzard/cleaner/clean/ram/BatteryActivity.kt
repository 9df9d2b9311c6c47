/*
 * Shows a two-stage battery animation and then opens the result page. The first Lottie animation
 * plays on create; when it ends, running processes are cleared and a one-shot "optimized"
 * animation starts. When that animation ends, an interstitial is requested with openResultPage as
 * its callback. The local finished flag tells the two onAnimationEnd calls apart.
 */
package com.tools.blizzard.cleaner.clean.ram

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import app.ads.fetch.AdManager
import com.eva.scaner.android.R
import app.binding.LottieCardBinding as ActivityBatteryBinding
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import com.tools.blizzard.mylibs.BaseActivity
import android.animation.AnimatorListenerAdapter
import state.AppState
import memory.ProcessCleaner

class BatteryActivity : BaseActivity<ActivityBatteryBinding>() {
    override fun createBinding(): ActivityBatteryBinding { return ActivityBatteryBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.apply {
            // Both ad slots are preloaded so they can be ready by the time the animations end.
            preload(this@BatteryActivity, "in_clean")
            preload(this@BatteryActivity, "na_result")
        }
        binding.back.setOnClickListener { finish() }
        // Captured by the listener below: false means this end event belongs to the first
        // animation.
        var finished = false
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            // Counts the repeats of the first animation only; the title changes on the first
            // repeat and is not set again after that.
            private var repeats = 0
            override fun onAnimationEnd(animation: Animator?) {
                if (!finished) {
                    finished = true
                    ProcessCleaner.clearProcesses(this@BatteryActivity)
                    binding.lottie.setImageAssetsFolder("runningok/images")
                    // Repeat count 0 makes the second animation play once, so its single end event
                    // reaches the else branch.
                    binding.lottie.setRepeatCount(0)
                    binding.lottie.setAnimation("runningok/data.json")
                    binding.lottie.playAnimation()
                    binding.title.text = getString(R.string.optimized)
                } else {
                    // If the activity is paused at that moment, this callback shows neither the ad
                    // nor the result page.
                    if (paused) return
                    AdManager.showInterstitial(
                        this@BatteryActivity, "in_clean", { openResultPage(this@BatteryActivity) }, true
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
         * Saves the current time under keyLastBattery, opens ResultCleanActivity with type 3, and
         * then finishes so Back does not return to the animation.
         */
        fun openResultPage(activity: BatteryActivity) {
            val appState = AppState.getInstance()
            appState.prefs.putLong(appState.keyLastBattery, System.currentTimeMillis())
            activity.startActivity(Intent(activity,
                ResultCleanActivity::class.java).apply {
                putExtra("type", 3)
            })
            activity.finish()
        }

    }
}
