package memory

import android.app.ActivityManager
import android.content.Context
import com.tools.blizzard.cleaner.App

object MemoryCleanTask: Runnable {

    override fun run() {
        // Skipped when the guard has disabled this class after an earlier crash
        if (CrashGuard.isBlocked(MemoryCleaner::class.java)) {
            return
        }
        // Exceptions are dropped silently; only other Throwables, such as Errors, are reported to
        // CrashGuard.
        try {
            MemoryCleaner.clean(App.ins.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handle(e, MemoryCleaner::class.java)
        }
    }
}
