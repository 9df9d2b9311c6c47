package com.tools.blizzard.cleaner.tools

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import com.tools.blizzard.cleaner.clean.ram.BatteryActivity
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.clean.ram.CpuCoolerActivity
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import state.AppState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    // Runs a tool to its end: animations, memory cleaning, the in_clean step and the result page.
    private fun run(cls: Class<out Activity>, key: String, type: Int) {
        val am = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
        am.setProcesses(listOf(RunningAppProcessInfo("com.other", 4321, arrayOf("com.other"))))
        val start = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(cls).setup().get()
        var next: Intent? = null
        println("after setup " + dbg(activity) + " " + (activity as androidx.appcompat.app.AppCompatActivity).lifecycle.currentState + " " + activity.window.decorView.windowVisibility + " " + activity.window.decorView.visibility + " " + android.view.ViewRootImpl::class.java.getDeclaredField("mAppVisible").apply { isAccessible = true }.get(activity.window.decorView.parent) + " " + android.view.ViewRootImpl::class.java.getDeclaredField("mForceDecorViewVisibility").apply { isAccessible = true }.get(activity.window.decorView.parent))
        // Lottie parses its assets on a worker thread, so give it real time between idles.
        for (i in 0 until 300) {
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (i % 10 == 0) println("$i " + dbg(activity))
        }
        println("elapsed ${System.currentTimeMillis() - start}")
        assertEquals(ResultCleanActivity::class.java.name, next!!.component!!.className)
        assertEquals(type, next.getIntExtra("type", 0))
        assertTrue(activity.isFinishing)
        assertEquals("com.other", am.backgroundPackage)
        assertTrue(AppState.getInstance().prefs.getLong(key, 0) in start..System.currentTimeMillis())
    }

    private fun dbg(activity: Activity): String {
        val v = activity.findViewById<com.airbnb.lottie.LottieAnimationView>(com.eva.scaner.android.R.id.lottie)
        val d = v.drawable as com.airbnb.lottie.LottieDrawable
        fun f(n: String) = com.airbnb.lottie.LottieDrawable::class.java.getDeclaredField(n).apply { isAccessible = true }.get(d)
        return listOf(v.composition != null, v.isAnimating, v.frame, d.isVisible, f("systemAnimationsEnabled"), f("onVisibleAction"), (f("lazyCompositionTasks") as List<*>).size, v.isShown, v.windowVisibility).joinToString(" ")
    }

    @Test
    fun boost() = run(BoostActivity::class.java, AppState.getInstance().keyLastBoost, 2)

    @Test
    fun battery() = run(BatteryActivity::class.java, AppState.getInstance().keyLastBattery, 3)

    @Test
    fun cpuCooler() = run(CpuCoolerActivity::class.java, AppState.getInstance().keyLastCool, 4)
}
