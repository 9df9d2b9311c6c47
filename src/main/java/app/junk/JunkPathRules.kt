/*
 * Holds the patterns and helpers a junk scan uses, and starts that scan: scan launches
 * JunkScanCoroutine on the IO dispatcher with this object, the tracker and the callback. The four
 * rule lists live in the companion, so every instance shares them.
 */
package app.junk

import callback.ScanListener
import com.tools.blizzard.cleaner.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Scans everything under rootDir against the shared rule lists; each rule is a regex matched
 * against the whole lower-cased path.
 */
class JunkPathRules(val rootDir: File, private val callback: ScanListener) {

    companion object {
        val tempRules = ArrayList<String>()
        val apkRules = ArrayList<String>()
        val adRules = ArrayList<String>()
        val cacheRules = ArrayList<String>()
    }

    var totalSize = 0L

    // Folders right under Android/data are residual unless their package is installed
    val checkAndroid = true

    fun dirPattern(name: String) = ".*/$name/.*"

    fun filePattern(suffix: String) = ".*$suffix"

    // Thumbnail databases and .cache files
    fun extraPatterns() = listOf("/\\.thumbdata[^/]*", "\\.cache")

    /**
     * The names of the installed packages, read fresh on every call.
     */
    fun androidExceptions() = App.ins.packageManager.getInstalledPackages(0).map { it.packageName }

    // Every file and folder under dir, each folder after its contents
    fun collectFiles(dir: File): List<File> =
        dir.listFiles().orEmpty().flatMap { if (it.isDirectory) collectFiles(it) + it else listOf(it) }

    fun scan(tracker: ScanProgressTracker, scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) { JunkScanCoroutine(scope, this@JunkPathRules, tracker, callback).run() }
    }
}
