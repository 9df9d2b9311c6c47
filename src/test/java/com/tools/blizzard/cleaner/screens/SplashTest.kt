package com.tools.blizzard.cleaner.screens

import adunits.ShowAdAction
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ads.fetch.AdsManager
import com.eva.scaner.android.R
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.ui.home.MainActivity
import com.tools.blizzard.cleaner.ui.other.LoadingActivity
import com.tools.blizzard.cleaner.ui.other.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.AppState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun next() = shadowOf(app).nextStartedActivity
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun agree() = AppState.getInstance().run { prefs.putBoolean(agreedKey, true) }
    private fun splash(intent: Intent = Intent(app, LoadingActivity::class.java)) =
        Robolectric.buildActivity(LoadingActivity::class.java, intent)

    @Before
    fun reset() {
        MobileAds.setTestFill(false)
        AdsManager.instance.cache.clear()
        AdsManager.instance.pendingRequests.clear()
    }

    @Test
    fun firstStartShowsTermsThenAcceptOpensMain() {
        val a = splash().setup().get()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_privacy).visibility)
        a.findViewById<View>(R.id.tv_continue).performClick()
        val web = next()
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://privacy.example/policy/", web.getStringExtra("url"))
        a.findViewById<View>(R.id.tv_privacy).performClick()
        idle()
        assertTrue(AppState.getInstance().run { prefs.getBoolean(agreedKey, false) })
        assertEquals(MainActivity::class.java.name, next().component?.className)
        assertTrue(a.isFinishing)

        val b = splash().setup().get()
        b.findViewById<View>(R.id.close).performClick()
        assertTrue(b.isFinishing)
    }

    @Test
    fun laterStartGoesToMainWithSourceAndDest() {
        agree()
        val a = splash(Intent(app, LoadingActivity::class.java).putExtra("source", 1102).putExtra("dest", "booster"))
            .setup().get()
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_privacy).visibility)
        idle(100)
        val main = next()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(1102, main.getIntExtra("source", 0))
        assertEquals("booster", main.getStringExtra("dest"))
        assertTrue(a.isFinishing)

        AppState.getInstance().lastCleanTime = System.currentTimeMillis()
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertEquals(BoostActivity::class.java.name, next().component?.className)
    }

    @Test
    fun quickAdWaitsForTheProgressFillThenShows() {
        agree()
        MobileAds.setTestFill(true)
        val a = splash().setup().get()
        idle()
        assertNull(next())
        idle(600)
        assertEquals(AdActivity::class.java.name, next().component?.className)
        Robolectric.buildActivity(AdActivity::class.java).create().get().finish()
        assertEquals(MainActivity::class.java.name, next().component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun adLoadedWhilePausedIsCached() {
        agree()
        MobileAds.setTestFill(true, 100)
        val c = splash().setup().pause()
        idle(200)
        assertTrue(AdsManager.instance.cache["in_loading"] is ShowAdAction)
        assertNull(next())
        assertFalse(c.get().isFinishing)
    }
}
