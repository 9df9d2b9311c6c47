/*
 * Runs the cleaning pass for the clean screen and then leads into an interstitial ad. Each entry
 * in activity.junkItems is handled in turn: Memory-level entries clear processes and subtract
 * their whole size, while any other level deletes its files one by one and subtracts only what was
 * actually deleted. The short delays suspend the coroutine between steps. A minimum on-screen time
 * is enforced before the ad is offered.
 */
package app.clean

import memory.ProcessCleaner
import app.ads.fetch.AdManager
import util.SizeFormatter
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import kotlinx.coroutines.delay

class CleanCoroutine(
    val activity: CleanActivity,
    val accSize: Long,
    val startTime: Long,
) {
    suspend fun execute() {
        CleanActivity.getBinding(activity).tvRemainSize.text = SizeFormatter.format(accSize)
        val iterator = activity.junkItems.iterator()
        while (true) {
            if (!iterator.hasNext()) break
            val junk = iterator.next()
            if (junk.level === JunkLevel.Memory) {
                ProcessCleaner.clearProcesses(activity)
                // Memory entries are counted down by their recorded size, not by anything
                // ProcessCleaner reports.
                CleanActivity.countDown(activity, junk.size)
                delay(80L)
            } else {
                val fileIterator = junk.files.iterator()
                while (true) {
                    if (!fileIterator.hasNext()) break
                    val file = fileIterator.next()
                    // Read before deleting, because a deleted file no longer has a length to
                    // report.
                    val fileSize = file.length()
                    // A failed or throwing delete counts as not deleted, so that file's size stays
                    // in the remaining total.
                    val fileDeleted = try { file.delete() } catch (e: Exception) { false }
                    if (fileDeleted) {
                        CleanActivity.countDown(activity, fileSize)
                    }
                    // For example, 100 files add about one second of delays.
                    delay(10L)
                }
            }
        }
        // Keep the cleaning screen up for at least two seconds in total
        val cleanTime = System.currentTimeMillis() - startTime
        // For example, a pass that took 700 ms waits another 1300 ms, and one that took 2500 ms
        // does not wait.
        if (cleanTime < 2000) delay(2000L - cleanTime)
        // The ad is skipped while the activity is paused, so the flow ends here with no listener
        // callback.
        if (!activity.paused) {
            AdManager.showInterstitial(activity, "in_clean", CleanAdListener(activity, accSize), true)
        }
    }
}
