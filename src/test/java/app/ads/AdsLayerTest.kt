/*
 * Tests the ad layer. AdsManager.loadNextAd tries a list of AdConfig in order, takes a cached ad
 * for the position before loading anything, and reports only the final outcome to an AdsListener.
 * AdManager adds a load timeout, preloading and interstitial display on top of it.
 * MobileAds.setTestFill decides whether loads fill and, given a second argument, how long they
 * take, and the answers arrive as main-looper tasks. The AdsManager cache and pending requests are
 * shared singletons, so they are cleared around every test.
 */
package app.ads

import adunits.FullScreenAd
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.config.AdConfig
import app.ads.fetch.AdsListener
import app.ads.fetch.AdManager
import app.ads.fetch.AdsManager
import app.callbacks.LoadedAd
import app.callbacks.AdmobNativeAd
import com.eva.scaner.android.R
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.tools.blizzard.cleaner.ui.result.ResultVActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsLayerTest {
    /**
     * Records every callback in arrival order, a loaded ad as itself and the rest as short
     * strings, so a test can compare whole sequences.
     */
    private class Events : AdsListener() {
        val got = ArrayList<Any>()
        override fun onAdLoaded(action: LoadedAd) { got += action }
        override fun onAdFailed(errMsg: String) { got += "failed" }
        override fun onAdTimedOut() { got += "timeout" }
        override fun onAdClosed() { got += "closed" }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events = Events()
    private fun cfg(id: String) = AdConfig(id, "admob", "unit-$id")
    /**
     * Load answers are posted to the main looper, so nothing reaches the listener until this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before @After // the stand-in's switch and the loader outlive a test in the same sandbox
    fun reset() {
        MobileAds.setTestFill(false)
        AdsManager.instance.cache.clear()
        AdsManager.instance.pendingRequests.clear()
    }

    @Test
    fun failingConfigFallsThroughToNext() {
        AdsManager.instance.loadNextAd(app, "pos", arrayListOf(cfg("na"), cfg("in")), events)
        MobileAds.setTestFill(true) // the native load has already answered no fill; the next one fills
        idle()
        // The first config's no-fill is not passed on; only the final loaded ad reaches the
        // listener.
        assertEquals(1, events.got.size)
        assertTrue(events.got[0] is FullScreenAd)
    }

    @Test
    fun cachedAdIsUsedBeforeNextConfig() {
        val cached = AdmobNativeAd("pos", cfg("na")) {}
        AdManager.cacheAd("pos", cached)
        // The cached ad for the position is used, so the list is not tried further.
        AdsManager.instance.loadNextAd(app, "pos", arrayListOf(cfg("na"), cfg("in")), events)
        MobileAds.setTestFill(true) // the interstitial would fill if it were tried
        idle()
        // Exactly the cached instance arrives, with no loaded or failed event besides it.
        assertEquals(listOf<Any>(cached), events.got)
    }

    @Test
    fun emptyListReportsFailure() {
        AdsManager.instance.loadNextAd(app, "pos", arrayListOf(), events)
        // An empty list fails at once, before any looper task has run.
        assertEquals(listOf<Any>("failed"), events.got)
    }

    @Test
    fun longLoadReportsTimeoutBeforeSplashFallback() {
        // Loads answer no fill, and only after a long delay, so the timeout fires first.
        MobileAds.setTestFill(false, 20_000)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.load(activity, "in_loading", events, true)
        ShadowLooper.idleMainLooper(7_900, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Any>(), events.got)
        // The timeout fires at 8000 ms of looper time and not before.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf<Any>("timeout"), events.got)
        ShadowLooper.idleMainLooper(40_000, TimeUnit.MILLISECONDS)
        // The late no-fill answer is still passed on after the timeout.
        assertEquals(listOf<Any>("timeout", "failed"), events.got)
    }

    @Test
    fun nativeAdWithFillIsBoundIntoResultScreen() {
        MobileAds.setTestFill(true)
        // With fill on, the result screen's native ad view replaces its placeholder and shows a
        // title.
        val b = Robolectric.buildActivity(ResultVActivity::class.java).setup().get().binding
        idle()
        assertEquals(View.VISIBLE, b.nav.root.visibility)
        assertEquals(View.GONE, b.navHolder.root.visibility)
        assertTrue(b.nav.root.findViewById<TextView>(R.id.tv_tt).text.isNotEmpty())
    }

    @Test
    fun interstitialWithFillShowsAndGoesOnWhenClosed() {
        MobileAds.setTestFill(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Preloads the interstitial so that the show call has a loaded ad.
        AdManager.preload(activity, "in_clean")
        idle()
        var closed = false
        AdManager.showInterstitial(activity, "in_clean", { closed = true }, false)
        // Showing launches AdActivity, and the close callback waits until that activity finishes.
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component!!.className)
        assertTrue(!closed)
        Robolectric.buildActivity(AdActivity::class.java, started).setup().get().finish()
        assertTrue(closed)
    }
}
