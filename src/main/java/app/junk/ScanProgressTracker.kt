/*
 * Sits between the scanner and a ScanListener. Every event goes through relay, which calls the
 * listener inline when on thread and otherwise posts to the creating thread's looper. The method
 * names differ from the listener's: for example, onProgress calls onCountUpdate and onLevelTotal
 * calls onJunkFound.
 */
package app.junk

import android.os.Handler
import android.os.Looper
import callback.ScanListener
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import java.io.File

/**
 * Relays scanner events to listener on the thread this tracker was made on.
 */
class ScanProgressTracker {
    lateinit var thread: Thread
    lateinit var listener: ScanListener
    /**
     * Needs a Looper on the creating thread; without one, the !! throws at construction.
     */
    private val handler = Handler(Looper.myLooper()!!)

    private fun relay(event: (ScanListener) -> Unit) {
        if (Thread.currentThread() == thread) event(listener) else handler.post { event(listener) }
    }

    fun onFileScanned(path: String) = relay { it.onScanning(path) }

    fun onJunkFound(file: File, level: JunkLevel) = relay { it.onFileJunk(file, level) }

    fun onProgress(current: Int, total: Int) = relay { it.onCountUpdate(current, total) }

    fun onLevelTotal(size: Long, level: JunkLevel) = relay { it.onJunkFound(size, level) }
}
