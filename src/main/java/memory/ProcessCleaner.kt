/*
 * Each call starts a new thread running MemoryCleanTask and returns at once.
 */
package memory

import android.app.Activity

object ProcessCleaner {

    // Frees memory off the main thread
    fun clearProcesses(activity: Activity) {
        Thread(MemoryCleanTask).start()
    }
}
