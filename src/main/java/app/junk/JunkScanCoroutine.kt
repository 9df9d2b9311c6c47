/*
 * Sorts each file collected under the rules object's root into a JunkLevel, and reports every
 * file, each junk hit and running progress to the tracker. Junk file sizes add up in the rules
 * object's totalSize. After the used-memory figure is reported, that total goes to the listener on
 * the main dispatcher.
 */
package app.junk

import com.tools.blizzard.cleaner.App
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import callback.ScanListener
import memory.MemoryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class JunkScanCoroutine(private val scope : CoroutineScope, private val scanner : JunkPathRules, private val progress: ScanProgressTracker, private val callback : ScanListener) {

    fun run(){
        val files = scanner.collectFiles(scanner.rootDir)
        // One more than the file count, so count never reaches total inside the loop; for example,
        // 4 files report 1/5 through 4/5.
        val total = files.size + 1

        // Scan files
        var count = 0
        for(file in files){
            // Ends the scan once the scope is cancelled, e.g. when its screen is destroyed.
            scope.ensureActive()
            count++
            progress.onFileScanned(file.absolutePath)
            val level = classify(file)
            if(level != JunkLevel.None){
                progress.onJunkFound(file,level)
                // This adds to the shared rules object, and run itself never resets it.
                scanner.totalSize += file.length()
            }
            progress.onProgress(count,total)
        }

        // Scan memory
        val memorySize = MemoryInfo.total() - MemoryInfo.available(App.ins)
        progress.onLevelTotal(memorySize,JunkLevel.Memory)

        // Copied into a local so the callback gets the total as it stands when launched.
        val size = scanner.totalSize
        scope.launch(Dispatchers.Main){
            callback.onScanComplete(size)
        }
    }

    // Classify files
    private fun classify(file : File) : JunkLevel {
        try {
            val parent = file.parentFile
            // Only files directly inside a directory named data, whose parent is named Android,
            // and only when checkAndroid is set.
            if (parent != null && parent.parentFile != null && scanner.checkAndroid && parent.name == "data" && parent.parentFile?.name == "Android") {
                val exceptions = scanner.androidExceptions()
                if (!exceptions.contains(file.name) && file.name != ".nomedia") return JunkLevel.Residual
            }
            val path = file.absolutePath.lowercase(Locale.getDefault())
            if (matchesAny(JunkPathRules.apkRules, path)) return JunkLevel.Apks
            if (matchesAny(JunkPathRules.tempRules, path)) return JunkLevel.Logs
            if (matchesAny(JunkPathRules.adRules, path)) return JunkLevel.AdJunk
            if (matchesAny(JunkPathRules.cacheRules, path)) return JunkLevel.Cache
        } catch (e: NullPointerException){
            return JunkLevel.None
        }
        return JunkLevel.None
    }

    // Whether the path matches any of the filter patterns
    private fun matchesAny(filters: List<String>, path: String): Boolean {
        synchronized(filters) {
            // Each pattern is lowercased and compiled on every call, and it must match the whole
            // lowercased path.
            return filters.any { path.matches(Regex(it.lowercase(Locale.getDefault()))) }
        }
    }
}
