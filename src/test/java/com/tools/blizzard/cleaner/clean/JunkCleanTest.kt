/*
 * Runs the junk cleaner end to end on Robolectric's external storage. Known files are written for
 * each junk category, along with a few that must stay, and CleanActivity scans them while the test
 * polls. Its rows and totals are compared with the real file sizes, and a clean must delete
 * exactly the junk and then open ResultCleanActivity. lastCleanTime is reset first, because a
 * recent clean makes the screen skip straight to its result.
 */
package com.tools.blizzard.cleaner.clean

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Environment
import android.widget.TextView
import com.eva.scaner.android.R
import com.tools.blizzard.cleaner.ui.home.MainActivity
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import memory.MemoryInfo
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
import org.robolectric.shadows.ShadowLooper
import state.AppState
import util.SizeFormatter
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    // Junk per category in JunkLevel order (cache, residual, logs, apks, ad cache); then what stays
    private lateinit var junk: List<List<File>>
    /**
     * Files no clean may touch: a document, a file in this app's own Android/data folder and a
     * .nomedia file.
     */
    private lateinit var kept: List<File>

    /**
     * Creates the parent folders and writes size zero bytes, 100 by default.
     */
    private fun file(path: String, size: Int = 100) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    @Before
    fun storage() {
        AppState.getInstance().lastCleanTime = 0
        // The scan reads external storage, so both permissions are granted first.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        junk = listOf(
            listOf(file("Movies/.exo/seg.bin", 300), file("DCIM/.thumbnails/.thumbdata3-1", 50)),
            listOf(File(root, "Android/data/com.gone.app").apply { mkdirs() }),
            listOf(file("Download/app.log", 200), file("Temp/a.txt")),
            listOf(file("Download/old.apk", 1000), file("Logs/bundle.apk", 700)),
            listOf(file("Pictures/splashad/a.png", 400)),
        )
        kept = listOf(file("Documents/notes.txt", 900), file("Android/data/${app.packageName}/files/keep.txt"),
            file("Android/data/.nomedia", 1))
    }

    /**
     * Polls up to 400 times; each step advances the main looper 50 ms and sleeps 5 ms of real
     * time. That allows 20 s of looper time before the wait fails.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    /**
     * Per-category totals in row order, with the used memory appended as a sixth entry; for
     * example, the cache row is 300 + 50 = 350 bytes.
     */
    private fun sizes() = junk.map { files -> files.sumOf { it.length() } } + MemoryInfo.used(app)

    /**
     * Waits for the clean button to become enabled, which marks the end of the scan.
     */
    private fun scanned() = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        .also { activity -> waitFor { activity.binding.tvDoClean.isEnabled } }

    private fun cleaned(activity: CleanActivity) = activity.apply {
        binding.tvDoClean.performClick()
        // Peeking leaves the launch queued for the caller to take.
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
    }

    @Test
    fun mainScreenShowsJunkTotal() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = main.binding.contentBinding.tvJunks
        // The main screen's figure includes the memory entry as well.
        val total = SizeFormatter.format(sizes().sum())
        waitFor { shown.text == total }
    }

    @Test
    fun cleanerListsCategoriesDeletesThemAndOpensResult() {
        val activity = scanned()
        val sizes = sizes()
        // Row i must match junkItems[i] and the i-th size, in the order that sizes() builds.
        sizes.forEachIndexed { i, size ->
            val row = activity.binding.rvContent.getChildAt(i)
            assertEquals(activity.junkItems[i].title, row.findViewById<TextView>(R.id.tv_junk_title).text)
            assertEquals(SizeFormatter.format(size), row.findViewById<TextView>(R.id.tv_junk_size).text)
        }
        assertEquals(SizeFormatter.format(sizes.sum()), activity.binding.tvTotal.text)

        val result = shadowOf(cleaned(activity)).nextStartedActivity
        // The path serves as the failure message, so a wrong file is named.
        junk.flatten().forEach { assertFalse(it.path, it.exists()) }
        kept.forEach { assertTrue(it.path, it.exists()) }
        assertEquals(ResultCleanActivity::class.java.name, result.component!!.className)
        // The result screen gets type 1 and the formatted total.
        assertEquals(1, result.getIntExtra("type", 0))
        assertEquals(SizeFormatter.format(sizes.sum()), result.getStringExtra("cleaned"))
    }

    @Test
    fun pathsLandInTheirCategories() {
        val items = scanned().junkItems
        // Logs/bundle.apk matches both the log and APK rules and is an APK; the installed package's
        // folder and .nomedia under Android/data are not residual
        junk.forEachIndexed { i, files -> assertEquals(files.toSet(), items[i].files.toSet()) }
    }

    @Test
    fun leavingMidScanEndsIt() {
        val screen = Robolectric.buildActivity(CleanActivity::class.java).setup()
        // Destroyed before the scan finishes, the screen never enables its clean button.
        screen.pause().stop().destroy()
        repeat(60) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10) } // past the 1.5 s hold
        assertFalse(screen.get().binding.tvDoClean.isEnabled)
    }

    @Test
    fun reopenedWithin90sGoesStraightToResult() {
        // A clean 60 s ago falls inside the 90 s window.
        AppState.getInstance().lastCleanTime = System.currentTimeMillis() - 60_000
        val activity = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ResultCleanActivity::class.java.name, next.component!!.className)
        // No cleaned figure is sent on this path.
        assertNull(next.getStringExtra("cleaned"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileThatCannotBeDeletedDoesNotCountDown() {
        val activity = scanned()
        val stuck = object : File(root, "stuck.bin") {
            override fun length() = 5000L
            // Reports 5000 bytes but refuses deletion.
            override fun delete() = false
        }
        activity.junkItems[0].files.add(stuck)
        // The file is added after the scan, so the remaining size is raised by hand.
        activity.remainingSize += stuck.length()
        cleaned(activity)
        assertEquals(5000L, activity.remainingSize)
        // Only the stuck file is left: 5000 / 1024 ≈ 4.88, shown as 4.9 KB.
        assertEquals(SizeFormatter.format(5000), activity.binding.tvRemainSize.text)
    }
}
