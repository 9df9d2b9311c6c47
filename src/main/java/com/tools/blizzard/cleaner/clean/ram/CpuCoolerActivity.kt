/*
 * Drives the CPU cooler screen through the same two animations as the other cleaning screens. When
 * the first animation ends, processes are cleared and the success animation plays once. When that
 * one ends, and the activity is not paused, an AnimatorEventHelper event is posted on the default
 * EventBus and an interstitial is requested, with openResultPage as its callback. That method
 * records the cooling time and opens the result page.
 */
package com.tools.blizzard.cleaner.clean.ram

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import app.ads.fetch.AdManager
import com.eva.scaner.android.R
import app.binding.LottieRowBinding as ActivityCpuCoolerBinding
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import com.tools.blizzard.mylibs.BaseActivity
import common.AnimatorEventHelper
import android.animation.AnimatorListenerAdapter
import state.AppState
import org.greenrobot.eventbus.EventBus
import memory.ProcessCleaner

class CpuCoolerActivity : BaseActivity<ActivityCpuCoolerBinding>() {
    override fun createBinding(): ActivityCpuCoolerBinding { return ActivityCpuCoolerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.apply {
            preload(this@CpuCoolerActivity, "in_clean")
            preload(this@CpuCoolerActivity, "na_result")
        }
        binding.back.setOnClickListener { finish() }
        // Distinguishes the first end event, which starts clearing, from the second, which leads
        // to the ad.
        var finished = false
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            // Counter for repeat events; only the first one changes the title text.
            private var repeats = 0
            override fun onAnimationEnd(animation: Animator?) {
                if (!finished) {
                    finished = true
                    // Process clearing happens here, after the first animation and before the
                    // success animation starts.
                    ProcessCleaner.clearProcesses(this@CpuCoolerActivity)
                    binding.lottie.setImageAssetsFolder("runningok/images")
                    // One play only, so the next end event takes the else branch.
                    binding.lottie.setRepeatCount(0)
                    binding.lottie.setAnimation("runningok/data.json")
                    binding.lottie.playAnimation()
                    binding.title.text = getString(R.string.optimized)
                } else {
                    if (paused) return
                    // Posted before the ad request, so subscribers to the default EventBus receive
                    // it even if the result page opens later.
                    EventBus.getDefault().post(AnimatorEventHelper(2001))
                    // The result page opens only through this callback, not directly from the
                    // listener.
                    AdManager.showInterstitial(
                        this@CpuCoolerActivity,
                        "in_clean",
                        { openResultPage(this@CpuCoolerActivity) },
                        true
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
         * Stores the time under keyLastCool, starts ResultCleanActivity with type 4, and finishes
         * so this screen is not kept in the back stack.
         */
        fun openResultPage(activity: CpuCoolerActivity) {
            val appState = AppState.getInstance()
            appState.prefs.putLong(appState.keyLastCool, System.currentTimeMillis())
            activity.startActivity(Intent(activity, ResultCleanActivity::class.java)
                .apply { putExtra("type", 4) })
            activity.finish()
        }
    }
}
