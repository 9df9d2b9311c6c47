/*
 * ScanProgressTracker relays four of these events; onScanStart and onScanComplete are not among
 * them, so they skip its thread hop.
 */
package callback

import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import java.io.File

/**
 * Events of one junk scan; the relay delivers them on the thread that started the scan.
 */
interface ScanListener {
    fun onScanStart()
    fun onJunkFound(size: Long, level: JunkLevel)
    fun onScanning(path: String)
    fun onCountUpdate(current: Int, total: Int)
    fun onFileJunk(file: File, level: JunkLevel)
    fun onScanComplete(totalSize: Long)
}
