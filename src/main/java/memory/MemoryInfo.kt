/*
 * Each call queries ActivityManager afresh, so values can change between calls; total uses the App
 * context, while the others use the one passed in.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import com.tools.blizzard.cleaner.App

/**
 * Total, available and used RAM, in bytes.
 */
object MemoryInfo {

    private fun read(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    fun total(): Long = read(App.ins).totalMem

    fun available(context: Context): Long = read(context).availMem

    /**
     * For example, 8 GB total and 3 GB available give 5 GB used.
     */
    fun used(context: Context): Long = read(context).let { it.totalMem - it.availMem }
}
