package app.ads

import android.app.Activity
import memory.MemoryCleanTask

object AdLoader {

    // Frees memory off the main thread
    fun clearProcesses(activity: Activity) {
        Thread(MemoryCleanTask).start()
    }
}
