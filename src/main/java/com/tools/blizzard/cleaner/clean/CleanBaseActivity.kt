/*
 * Sets up and starts a junk scan of external storage for the activities that extend this class.
 * scanJunk first rebuilds four shared rule lists on JunkPathRules (temporary files, package files,
 * ad folders and cache entries), each one under a lock on that list. It then launches
 * recognizer.scan in the activity's coroutine scope, with this activity as the listener. If the
 * storage root lists nothing, it reports only the memory in use. The ScanListener callbacks do
 * nothing here, and subclasses override the ones they show.
 */
package com.tools.blizzard.cleaner.clean

import android.os.Environment
import androidx.viewbinding.ViewBinding
import callback.ScanListener
import com.tools.blizzard.cleaner.App
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import com.tools.blizzard.mylibs.BaseActivity
import app.junk.JunkPathRules
import app.junk.ScanProgressTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import memory.MemoryInfo
import java.io.File

/**
 * Scans launched by scanJunk run in this activity's MainScope, so they start on the main
 * dispatcher; the scope is cancelled when the activity is destroyed.
 */
abstract class CleanBaseActivity<T: ViewBinding> : BaseActivity<T>(),
    CoroutineScope by MainScope(), ScanListener {

    /**
     * Called synchronously by scanJunk before any rule is built, so a subclass can reset its UI
     * before progress callbacks arrive.
     */
    override fun onScanStart() {}

    override fun onJunkFound(size: Long, level: JunkLevel) {}
    override fun onScanning(path: String) {}
    override fun onCountUpdate(current: Int, total: Int) {}
    override fun onFileJunk(file: File, level: JunkLevel) {}
    override fun onScanComplete(totalSize: Long) {}

    override fun onDestroy() {
        // Cancelling the scope first stops a scan coroutine launched by scanJunk, so it cannot
        // keep calling listener methods on an activity that is being destroyed.
        cancel()
        super.onDestroy()
    }

    fun scanJunk() {
        // The tracker gets the calling thread and this activity as its listener before scanning,
        // and is passed to both result paths below.
        val tracker = ScanProgressTracker()
        tracker.thread = Thread.currentThread()
        tracker.listener = this
        onScanStart()
        val localRoot = Environment.getExternalStorageDirectory()
        val recognizer = JunkPathRules(localRoot, this)
        // Each list is cleared before it is refilled, so calling scanJunk again replaces the rules
        // instead of adding copies of them.
        synchronized(JunkPathRules.tempRules) {
            val tempRules = JunkPathRules.tempRules
            tempRules.clear()
            val tempNames = listOf("Logs", "logs", "temp", "Temporary", "temporary")
            for (name in tempNames) {
                tempRules.add(recognizer.dirPattern(name))
            }
            val tempExtensions = listOf(".tmp", ".log")
            for (ext in tempExtensions) {
                tempRules.add(recognizer.filePattern(ext))
            }
        }
        synchronized(JunkPathRules.apkRules) {
            val apkRules = JunkPathRules.apkRules
            apkRules.clear()
            apkRules.add(recognizer.filePattern(".apk"))
            apkRules.add(recognizer.filePattern(".aab"))
            apkRules.add(recognizer.filePattern(".apks"))
        }
        synchronized(JunkPathRules.adRules) {
            val adRules = JunkPathRules.adRules
            adRules.clear()
            val adNames = listOf(
                "ads", "ad", "Cache", "cache", "caches",
                "supersonicads", "splashad", "UnityAdsVideoCache"
            )
            for (name in adNames) {
                adRules.add(recognizer.dirPattern(name))
            }
        }
        synchronized(JunkPathRules.cacheRules) {
            val cacheRules = JunkPathRules.cacheRules
            cacheRules.clear()
            val cacheDirs = listOf(".exo", "thumbs?.db", ".thumb[0-9]")
            for (dir in cacheDirs) {
                cacheRules.add(recognizer.dirPattern(dir))
            }
            // Patterns supplied by the recognizer go into the same cache list, but as file
            // patterns rather than folder patterns.
            val fileRegexes = recognizer.extraPatterns()
            for (regex in fileRegexes) {
                cacheRules.add(recognizer.filePattern(regex))
            }
        }
        // listFiles returns null when the root is not a readable directory, so the null case and
        // the empty case take the same fallback.
        val children = localRoot.listFiles()
        if (children.isNullOrEmpty()) {
            // Nothing readable on storage: only the memory in use is reported
            val memorySize = MemoryInfo.total() - MemoryInfo.available(App.ins)
            // For example, 8 GB total and 3 GB available gives 5 GB, reported under the Memory
            // level and passed straight to onScanComplete without any file scan.
            tracker.onLevelTotal(memorySize, JunkLevel.Memory)
            onScanComplete(memorySize)
        } else {
            // All rule lists are complete before this coroutine starts, so the scan never sees a
            // half-built list.
            launch {
                recognizer.scan(tracker, this@CleanBaseActivity)
            }
        }
    }
}
