/*
 * Robolectric tests that drive the boost, battery and CPU cooler tools to the result screen, then
 * check which cards that screen shows. run() builds one tool with a fake background process and
 * pumps the main looper. It checks that the tool opens ResultCleanActivity with its type,
 * finishes, kills the fake process and stamps its last-run time in AppState prefs. The result
 * tests build ResultCleanActivity with a type extra and read which of its four cards are GONE.
 * Card clicks must open the matching tool, or ask for storage permission first for the clean card.
 */
package com.tools.blizzard.cleaner.tools

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.view.View
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.clean.ram.BatteryActivity
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.clean.ram.CpuCoolerActivity
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its prefs hold each tool's last-run time under the key that the tests pass to run, and the
     * result screen reads them.
     */
    private val state = AppState.getInstance()

    /**
     * Gives the class name of the next activity started, or null if there is none;
     * nextStartedActivity pops the intent, so each call consumes it.
     */
    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    // Runs a tool to its end: its animation, the memory clean, the finish animation and in_clean.
    private fun run(cls: Class<out Activity>, key: String, type: Int) {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // The tool's clean must kill background processes, and the shadow records the last killed
        // package as backgroundPackage, which the loop and final check read.
        am.setProcesses(listOf(RunningAppProcessInfo("com.other", 4321, arrayOf("com.other"))))
        // Lower bound for the last-run time checked at the end.
        val start = System.currentTimeMillis()
        // Robolectric marks no window visible by default, and Lottie plays only in a visible one.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val activity = Robolectric.buildActivity(cls).setup().get()
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        // Kept across rounds because nextStartedActivity pops the intent, so a second read would
        // give null.
        var next: Intent? = null
        // Lottie parses assets and the clean runs on worker threads: let them run between idles.
        for (i in 0 until 300) {
            next = next ?: shadowOf(activity).nextStartedActivity
            if (next != null && am.backgroundPackage != null) break
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // If the loop ran out, next is null and the !! ends the test with a NullPointerException
        // instead of an assertion message.
        assertEquals(ResultCleanActivity::class.java.name, next!!.component!!.className)
        // The tests pass 2 for boost, 3 for battery and 4 for cooler; a missing extra reads as 0.
        assertEquals(type, next.getIntExtra("type", 0))
        assertTrue(activity.isFinishing)
        assertEquals("com.other", am.backgroundPackage)
        // An unwritten key reads as 0, which falls outside the range and fails.
        assertTrue(state.prefs.getLong(key, 0) in start..System.currentTimeMillis())
    }

    @Test
    fun boostRunsToResult() = run(BoostActivity::class.java, state.keyLastBoost, 2)

    @Test
    fun batteryRunsToResult() = run(BatteryActivity::class.java, state.keyLastBattery, 3)

    @Test
    fun cpuCoolerRunsToResult() = run(CpuCoolerActivity::class.java, state.keyLastCool, 4)

    private fun result(type: Int): ResultCleanActivity {
        val intent = Intent(app, ResultCleanActivity::class.java).putExtra("type", type)
        // setup() takes the activity through create, start and resume with the type extra, as a
        // tool would open it.
        return Robolectric.buildActivity(ResultCleanActivity::class.java, intent).setup().get()
    }

    /**
     * The order is battery, boost, clean, cpu, and true means GONE.
     */
    private fun gone(activity: ResultCleanActivity) = activity.binding.run { listOf(layoutBattery, layoutBoost, layoutClean, layoutCpu) }
        .map { it.visibility == View.GONE }

    @Test
    fun resultHidesOwnCardAndCardsOpenTasks() {
        // Type 1 hides clean, 2 boost, 3 battery and 4 cpu, so each type hides only its own card.
        assertEquals(listOf(false, false, true, false), gone(result(1)))
        assertEquals(listOf(false, true, false, false), gone(result(2)))
        assertEquals(listOf(true, false, false, false), gone(result(3)))
        val activity = result(4)
        assertEquals(listOf(false, false, false, true), gone(activity))
        val b = activity.binding
        // Each click must start the matching tool; because opened() pops the intent, each check
        // sees only its own click.
        for ((card, cls) in listOf(b.layoutBattery to BatteryActivity::class, b.layoutBoost to BoostActivity::class, b.layoutCpu to CpuCoolerActivity::class)) {
            card.performClick()
            assertEquals(cls.java.name, opened(activity))
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultHidesTasksRunInLastTwoMinutes() {
        // Boost (type 2) hides its own card. Clean ran 90 s ago and battery 60 s ago, both within
        // 120 s, so they are hidden too. The cooler ran 150 s ago and stays shown.
        val now = System.currentTimeMillis()
        state.lastCleanTime = now - 90_000
        state.prefs.putLong(state.keyLastBattery, now - 60_000)
        state.prefs.putLong(state.keyLastCool, now - 150_000)
        assertEquals(listOf(true, true, true, false), gone(result(2)))
    }

    @Test
    fun cleanCardAsksForStorageFirst() {
        val activity = result(2)
        // Without storage permission the click starts nothing and requests permission with code
        // 100.
        activity.binding.layoutClean.performClick()
        assertNull(opened(activity))
        assertEquals(100, shadowOf(activity).lastRequestedPermission.requestCode)
        // Once both permissions are granted, the same click opens CleanActivity and finishes the
        // result screen.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        activity.binding.layoutClean.performClick()
        assertEquals(CleanActivity::class.java.name, opened(activity))
        assertTrue(activity.isFinishing)
    }
}
