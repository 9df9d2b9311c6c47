/*
 * Drives the app's screens under Robolectric from the user's side. It covers the splash with its
 * terms, progress bar and full-screen ad, and the main screen's buttons, drawer and storage
 * permission. It also covers the web page, the return from the background, the resident
 * notification, and the alert popup that reaches its target through a broadcast. Launches are read
 * back in order with started(), and the clock is stepped with idle(). Ad fill, the ad cache, the
 * last-clean time and the animation frames are reset before each test, so every screen starts from
 * a known state.
 */
package com.tools.blizzard.cleaner.screens

import adunits.FullScreenAd
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.fetch.AdsManager
import com.eva.scaner.android.R
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.clean.ram.BatteryActivity
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.clean.ram.CpuCoolerActivity
import com.tools.blizzard.cleaner.noti.outside.OuterActivity
import com.tools.blizzard.cleaner.noti.outside.TempNotifyActivity
import com.tools.blizzard.cleaner.noti.outside.TurnoverReceiver
import com.tools.blizzard.cleaner.service.MasterService
import com.tools.blizzard.cleaner.ui.home.MainActivity
import com.tools.blizzard.cleaner.ui.other.LoadingActivity
import com.tools.blizzard.cleaner.ui.other.WebActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.createProviders
import state.AppState

/**
 * The class name as recorded for a launched activity, for comparison with started().
 */
private inline fun <reified T> n(): String = T::class.java.name
/**
 * The action of the intent Android launches when an activity asks for runtime permissions.
 */
private const val ASK = "android.content.pm.action.REQUEST_PERMISSIONS"

/** Started activities, by class name (or action), in order; draining them. */
private fun started(): List<String?> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    .map { it.component?.className ?: it.action }.toList()

/** Runs the main looper for [ms], in 50 ms steps so that animation frames keep up with the clock. */
private fun idle(ms: Long = 0) {
    // Runs everything already due first, so idle() with no argument only flushes the looper.
    shadowOf(Looper.getMainLooper()).idle()
    // Only whole 50 ms steps run, so idle(120) advances 100 ms.
    repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // No fill unless a test asks for it, so ads do not show unexpectedly.
        MobileAds.setTestFill(false)
        AdsManager.instance.cache.clear()
        AdsManager.instance.pendingRequests.clear()
        // A scan ran just now, so the main screen stays idle.
        AppState.getInstance().lastCleanTime = System.currentTimeMillis()
        // Animation frames wait for the clock instead of running it forward.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Stores the terms agreement so that the splash skips its terms view.
     */
    private fun agree() = AppState.getInstance().run { prefs.putBoolean(agreedKey, true) }
    /**
     * Returns the controller before create, so each test picks the lifecycle steps it needs.
     */
    private fun splash(intent: Intent = Intent()) =
        Robolectric.buildActivity(LoadingActivity::class.java, intent)

    @Test
    fun firstStartShowsTermsThenAcceptOpensMain() {
        val b = splash().setup().get()
        // Closing the terms just finishes the splash.
        b.findViewById<View>(R.id.close).performClick()
        assertTrue(b.isFinishing)

        val a = splash().setup().get()
        // Without an agreement, the terms view is shown.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_privacy).visibility)
        a.findViewById<View>(R.id.tv_continue).performClick()
        // The policy page is taken off the queue, so started() later sees only the main screen.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(n<WebActivity>(), web.component?.className)
        assertEquals("https://privacy.example/policy/", web.getStringExtra("url"))
        // Tapping tv_privacy stores the agreement, then opens the main screen and finishes the
        // splash.
        a.findViewById<View>(R.id.tv_privacy).performClick()
        idle()
        assertTrue(AppState.getInstance().run { prefs.getBoolean(agreedKey, false) })
        assertEquals(listOf(n<MainActivity>()), started())
        assertTrue(a.isFinishing)
    }

    @Test
    fun laterStartGoesToMainWithSourceAndDest() {
        agree()
        // source and dest are handed on unchanged to the main screen.
        val a = splash(Intent().putExtra("source", 1102).putExtra("dest", "booster")).setup().get()
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_privacy).visibility)
        idle(100)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(n<MainActivity>(), main.component?.className)
        assertEquals(1102, main.getIntExtra("source", 0))
        assertEquals("booster", main.getStringExtra("dest"))
        assertTrue(a.isFinishing)
        // The main screen acts on dest "booster" by opening BoostActivity.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertTrue(n<BoostActivity>() in started())
    }

    @Test
    fun quickAdWaitsForTheProgressFillThenShows() {
        agree()
        MobileAds.setTestFill(true)
        // Only created, so the splash runs its load and its progress bar without being shown.
        val c = splash().create()
        idle() // the ad arrives well within 800 ms of the load
        // The ad is loaded but not shown until the progress bar is full.
        assertEquals(emptyList<String>(), started())
        idle(700)
        assertEquals(100, c.get().findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals(listOf(n<AdActivity>()), started())
        // Closing the ad lets the splash go on to the main screen.
        Robolectric.buildActivity(AdActivity::class.java).create().get().finish()
        assertEquals(listOf(n<MainActivity>()), started())
    }

    @Test
    fun slowAdStopsTheFallback() {
        agree()
        // The fill comes 900 ms after the load.
        MobileAds.setTestFill(true, 900)
        splash().setup()
        Thread.sleep(850) // the splash times the load by the wall clock
        idle(1000)
        // The late ad is still shown.
        assertEquals(listOf(n<AdActivity>()), started())
        idle(10_000) // past the 10 s fallback
        // While the ad is showing, the fallback starts nothing.
        assertEquals(emptyList<String>(), started())
        Robolectric.buildActivity(AdActivity::class.java).create().get().finish()
        assertEquals(listOf(n<MainActivity>()), started())
    }

    @Test
    fun adClosedInTheBackgroundOnlyFinishesTheSplash() {
        createProviders()
        agree()
        MobileAds.setTestFill(true)
        val c = splash().setup()
        idle(700)
        assertEquals(listOf(n<AdActivity>()), started())
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
        // Stopping both the splash and the ad puts the app in the background.
        c.pause().stop()
        ad.pause().stop()
        idle(800) // past the process owner's 700 ms delay
        ad.get().finish()
        // Closed in the background, the ad finishes the splash, but no main screen opens.
        assertTrue(c.get().isFinishing)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun adLoadedWhilePausedIsCached() {
        agree()
        MobileAds.setTestFill(true, 100)
        // The splash is paused before the 100 ms fill arrives.
        val c = splash().setup().pause()
        idle(200)
        // The ad is kept in the cache under the splash's position instead of being shown, and the
        // splash stays open.
        assertTrue(AdsManager.instance.cache["in_loading"] is FullScreenAd)
        assertEquals(emptyList<String>(), started())
        assertFalse(c.get().isFinishing)
    }

    private val perms = arrayOf<String?>(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    private fun main(dest: String? = null) =
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("dest", dest)).setup().get()
    /**
     * Taps the view, flushes the looper and drains the launches the tap caused.
     */
    private fun MainActivity.tap(id: Int): List<String?> {
        findViewById<View>(id).performClick()
        idle()
        return started()
    }

    // Nothing draws here, so the drawer's slide is stepped by hand.
    private fun settle(drawer: DrawerLayout) = repeat(20) { idle(50); drawer.computeScroll() }

    @Test
    fun mainScreenButtonsDrawerAndPermission() {
        val a = main()
        // Creating the main screen starts MasterService and asks for storage permission.
        assertEquals(n<MasterService>(), shadowOf(app).nextStartedService.component?.className)
        assertEquals(listOf(ASK), started())
        // The drawer is the parent of the main content view.
        val drawer = a.findViewById<View>(R.id.main).parent as DrawerLayout
        a.tap(R.id.menu)
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Back closes the open drawer instead of finishing the activity.
        a.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(a.isFinishing)

        assertEquals(listOf(n<BoostActivity>()), a.tap(R.id.tv_boost))
        assertEquals(listOf(n<CpuCoolerActivity>()), a.tap(R.id.tv_cpu))
        assertEquals(listOf(n<BatteryActivity>()), a.tap(R.id.tv_battery))
        // Without permission, the junk button opens no cleaner.
        assertFalse(n<CleanActivity>() in a.tap(R.id.bg_junk))
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Request code 100 with both results 0, PERMISSION_GRANTED, opens the cleaner straight
        // away.
        a.onRequestPermissionsResult(100, perms, intArrayOf(0, 0))
        assertEquals(listOf(n<CleanActivity>()), started())
        // Once permission is granted, the junk button opens the cleaner directly.
        assertEquals(listOf(n<CleanActivity>()), a.tap(R.id.bg_junk))

        a.findViewById<View>(R.id.tv_rate).performClick()
        // Rate opens the store page of the app's own package.
        assertEquals("market://details?id=com.eva.scaner.android", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(emptyList<String>(), a.tap(R.id.tv_contact)) // no mail app here
        a.findViewById<View>(R.id.tv_privacy).performClick()
        // Privacy opens WebActivity with the policy address in its url extra.
        assertEquals("https://privacy.example/policy/", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun homeAdSlotShowsTheAdOrThePlaceholder() {
        val empty = main()
        idle(100)
        // With no fill, the placeholder shows and the ad view stays gone.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.nav_holder).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.nav).visibility)
        MobileAds.setTestFill(true)
        val filled = main()
        idle(100)
        // With fill, the loaded ad replaces the placeholder.
        assertEquals(View.GONE, filled.findViewById<View>(R.id.nav_holder).visibility)
        assertEquals(View.VISIBLE, filled.findViewById<View>(R.id.nav).visibility)
    }

    @Test
    fun unknownDestOpensNothing() {
        // Permission is granted up front, so not even the permission request is launched.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        main("nowhere")
        idle(200)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun deniedPermissionOpensNoCleaner() {
        val a = main()
        assertEquals(listOf(ASK), started())
        assertFalse(n<CleanActivity>() in a.tap(R.id.bg_junk))
        // Both results are -1, PERMISSION_DENIED, and the denial opens nothing.
        a.onRequestPermissionsResult(100, perms, intArrayOf(-1, -1))
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun webPageLoadsItsUrlWithProgressAndGoesBack() {
        val url = "https://privacy.example/policy/"
        val w = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = w.findViewById<WebView>(R.id.web)
        val bar = w.findViewById<View>(R.id.progress_bar)
        // The url extra is loaded as given.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val chrome = shadowOf(web).webChromeClient!!
        chrome.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        // At 100 the bar turns INVISIBLE, which keeps its layout space; below 100 it shows.
        chrome.onProgressChanged(web, 100)
        assertEquals(View.INVISIBLE, bar.visibility)
        w.findViewById<View>(R.id.back).performClick()
        assertTrue(w.isFinishing)
    }

    private val nm = app.getSystemService(NotificationManager::class.java)

    /**
     * Creates a low-importance channel and posts the given id on it, so a test can see a screen
     * cancel the notification.
     */
    private fun post(id: Int) {
        nm.createNotificationChannel(NotificationChannel("t", "t", NotificationManager.IMPORTANCE_LOW))
        nm.notify(id, Notification.Builder(app, "t").setSmallIcon(R.drawable.ic_notify).build())
    }

    private fun outer(dest: String, source: Int) = Robolectric.buildActivity(
        OuterActivity::class.java, Intent().putExtra("dest", dest).putExtra("source", source)
    ).setup().get()

    /** Leaves the terms screen for [awayMs] of real time (App's timer is a coroutine) and comes back. */
    private fun backFromBackground(awayMs: Long): LoadingActivity {
        // Created but not started; starting it later brings the app back to the foreground.
        val back = Robolectric.buildActivity(WebActivity::class.java).create()
        val splash = splash().create().start()
        // With the splash stopped, no activity is started, so the app counts as being in the
        // background.
        splash.stop()
        Thread.sleep(awayMs)
        back.start()
        idle(100)
        return splash.get()
    }

    @Test
    fun overTwoSecondsAwayReopensTheSplash() {
        // 2600 ms away is over the 2 s limit.
        val splash = backFromBackground(2600)
        assertTrue(splash.isFinishing)
        assertTrue(n<LoadingActivity>() in started())
    }

    @Test
    fun underTwoSecondsAwayStaysPut() {
        // 500 ms away is under the limit.
        val splash = backFromBackground(500)
        Thread.sleep(2200) // the cancelled timer does not fire later either
        assertFalse(splash.isFinishing)
        assertFalse(n<LoadingActivity>() in started())
    }

    @Test
    fun residentNotificationOpensTheSplashWithItsSource() {
        val service = Robolectric.buildService(MasterService::class.java).create().get()
        // Built as a service, it goes to the foreground with its notification's channel already
        // created.
        assertEquals(1101, shadowOf(service).lastForegroundNotificationId)
        val note = shadowOf(service).lastForegroundNotification
        assertNotNull(nm.getNotificationChannel(note.channelId))
        assertEquals(R.drawable.ic_notify, note.smallIcon.resId)
        // Tapping the notification opens the splash with source 1101, the same value as the
        // notification id.
        val tap = shadowOf(note.contentIntent).savedIntent
        assertEquals(n<LoadingActivity>(), tap.component?.className)
        assertEquals(1101, tap.getIntExtra("source", 0))
    }

    @Test
    fun alertPopupSendsTheBroadcastThatReachesTheDest() {
        // 4000 total and 1000 available means 3000 used, or 75.00%.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4000; availMem = 1000 })
        AppState.getInstance().run { prefs.putBoolean(agreedKey, true) }
        post(1102)
        // Opening the popup cancels the posted notification.
        val a = outer("booster", 1102)
        assertEquals(0, shadowOf(nm).size())
        // dest booster picks the boost icon.
        assertEquals(R.mipmap.alert_boost, shadowOf(a.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
        assertTrue(a.findViewById<TextView>(R.id.btn).text.startsWith("75.00% of memory Used"))
        // Tapping the content finishes the popup and sends one explicit broadcast to
        // TurnoverReceiver.
        a.findViewById<View>(R.id.tvContent).performClick()
        assertTrue(a.isFinishing)
        val broadcast = shadowOf(app).broadcastIntents.single()
        assertEquals(n<TurnoverReceiver>(), broadcast.component?.className)

        post(1102)
        // The receiver also cancels the notification and turns notify_enabled off.
        idle(100) // delivered to TurnoverReceiver
        assertEquals(0, shadowOf(nm).size())
        assertFalse(AppState.getInstance().prefs.getBoolean("notify_enabled", true))
        // The receiver then starts the splash with dest booster, which leads to the main screen
        // and then to BoostActivity.
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals("booster", splashIntent.getStringExtra("dest"))
        Robolectric.buildActivity(LoadingActivity::class.java, splashIntent).setup()
        idle(100)
        val mainIntent = shadowOf(app).nextStartedActivity
        assertEquals(n<MainActivity>(), mainIntent.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        assertTrue(n<BoostActivity>() in started())
    }

    @Test
    fun alertCloseButtonsAndTempActivityCancel() {
        // Both close buttons finish the popup for dest cpu, which uses the cpu icon.
        for (id in intArrayOf(R.id.btnClose, R.id.btnExit)) {
            val a = outer("cpu", 1105)
            assertEquals(R.mipmap.alert_cpu, shadowOf(a.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
            a.findViewById<View>(id).performClick()
            assertTrue(a.isFinishing)
        }
        // Neither close button sends a broadcast.
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
        post(1104)
        // Creating TempNotifyActivity with source 1104 cancels notification 1104.
        Robolectric.buildActivity(TempNotifyActivity::class.java, Intent().putExtra("source", 1104)).create()
        assertEquals(0, shadowOf(nm).size())
    }
}
