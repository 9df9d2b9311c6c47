/*
 * Collects the packages of the running processes and asks ActivityManager to kill each other
 * package once.
 */
package memory

import android.app.ActivityManager
import com.tools.blizzard.cleaner.App

object MemoryCleaner {

    // Kills the background processes of every running package but this app's own
    fun clean(activityManager: ActivityManager) {
        val packages = activityManager.runningAppProcesses.orEmpty().flatMap { it.pkgList.orEmpty().asList() }
        // distinct keeps a package with, say, three processes from being killed three times.
        packages.distinct().filter { it != App.ins.packageName }.forEach { activityManager.killBackgroundProcesses(it) }
    }
}
