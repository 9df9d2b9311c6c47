package com.tools.blizzard.cleaner.screens

import android.content.Intent
import android.os.Looper
import app.ads.fetch.AdsManager
import com.google.android.gms.ads.MobileAds
import com.tools.blizzard.cleaner.ui.home.MainActivity
import com.tools.blizzard.cleaner.ui.other.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.AppState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebugScratchTest {
    private val app = RuntimeEnvironment.getApplication()
    @Test
    fun dbg() {
        AppState.getInstance().run { prefs.putBoolean(agreedKey, true) }
        println("scale " + android.animation.ValueAnimator.getDurationScale())
        for (i in 0..1) {
            AdsManager.instance.cache.clear()
            MobileAds.setTestFill(true, 0)
            var t = System.currentTimeMillis()
            val c = Robolectric.buildActivity(LoadingActivity::class.java)
            println("build " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis()
            c.create()
            println("create " + (System.currentTimeMillis() - t) + " next " + shadowOf(app).nextStartedActivity); t = System.currentTimeMillis()
            c.start().resume().visible()
            println("rest " + (System.currentTimeMillis() - t) + " next " + shadowOf(app).nextStartedActivity); t = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            println("idle " + (System.currentTimeMillis() - t) + " next " + shadowOf(app).nextStartedActivity)
        }
    }
}
