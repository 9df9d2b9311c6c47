package app.ads

import android.os.Looper
import app.ads.fetch.AdsManager
import com.google.android.gms.ads.MobileAds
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
class TmpProbeTest {
    @Test
    fun probe() {
        AppState.getInstance().run { prefs.putBoolean(agreedKey, true) }
        MobileAds.setTestFill(true, 100)
        val t0 = android.os.SystemClock.uptimeMillis()
        val c = Robolectric.buildActivity(LoadingActivity::class.java).setup().pause()
        println("PROBE dt=" + (android.os.SystemClock.uptimeMillis() - t0) + " paused=" + c.get().paused + " pending=" + AdsManager.instance.pendingRequests + " cache=" + AdsManager.instance.cache)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        println("PROBE after pending=" + AdsManager.instance.pendingRequests + " cache=" + AdsManager.instance.cache + " next=" + shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
