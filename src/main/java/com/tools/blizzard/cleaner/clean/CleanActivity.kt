/*
 * Runs the junk scan screen. Six fixed junk categories are shown through JunkAdapter while scan
 * callbacks fill in sizes and files, and remainingSize holds the running total shown in tvTotal.
 * If a clean finished less than 90 seconds ago, onCreate skips the scan and opens the result
 * screen at once. Callbacks index junkItems by JunkLevel.level, so the list order must match those
 * values. Selection changes rebuild the total from selected items, and the companion helpers let
 * listeners count the total down and open the result page.
 */
package com.tools.blizzard.cleaner.clean

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eva.scaner.android.R
import app.binding.ActivityCleanBinding
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import com.tools.blizzard.cleaner.ui.result.ResultCleanActivity
import app.clean.ClickActionListener
import junk.JunkItem
import junk.SelectionListener
import junk.BackClickListener
import adapter.JunkAdapter
import app.ads.fetch.AdManager
import state.AppState
import util.SizeFormatter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanActivity : CleanBaseActivity<ActivityCleanBinding>(), CoroutineScope by MainScope() {

    companion object {
        const val ZERO_VALUE = 0

        fun getBinding(activity: CleanActivity) = activity.binding

        /**
         * Records the clean time, which makes onCreate skip scanning for the next 90 seconds, and
         * adds the cleaned extra only when the formatter returns non-null.
         */
        fun openResult(activity: CleanActivity, totalCleanedSize: Long) {
            val cleaned = SizeFormatter.format(totalCleanedSize)
            val appState = AppState.getInstance()
            appState.lastCleanTime = System.currentTimeMillis()
            val intent = Intent(activity, ResultCleanActivity::class.java)
            intent.putExtra("type", 1)
            cleaned?.let { intent.putExtra("cleaned", it) }
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Subtracts a cleaned amount; the label changes only while the result is non-negative,
         * e.g. 100 - 150 = -50 leaves the previous text shown.
         */
        fun countDown(activity: CleanActivity, size: Long) {
            activity.remainingSize -= size
            if (activity.remainingSize >= ZERO_VALUE) {
                val formatted = SizeFormatter.format(activity.remainingSize)
                getBinding(activity).tvRemainSize.text = formatted
            }
        }
    }

    override fun createBinding() = ActivityCleanBinding.inflate(layoutInflater)
    /**
     * Indices 0 to 5 must line up with JunkLevel.level, because onFileJunk and onJunkFound index
     * this list by that value.
     */
    val junkItems = ArrayList<JunkItem>().apply {
        add(JunkItem(JunkLevel.Cache, "Cache Garbage"))
        add(JunkItem(JunkLevel.Residual, "Residual Garbage"))
        add(JunkItem(JunkLevel.Logs, "Log Garbage"))
        add(JunkItem(JunkLevel.Apks, "Redundant Apks"))
        add(JunkItem(JunkLevel.AdJunk, "Advertising Cache"))
        add(JunkItem(JunkLevel.Memory, "Ram Cache"))
    }

    lateinit var garbageAdapter: JunkAdapter

    /**
     * Running byte total. Scan callbacks add to it, selection changes reset it to the sum of
     * selected items, and countDown lowers it.
     */
    var remainingSize = 0L
    var scanStartTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.preload(this, "in_clean")
        AdManager.preload(this, "na_result")

        // 90 秒内已清理过，直接跳转结果页
        val appState = AppState.getInstance()
        // Example: a clean 60 000 ms ago is under 90 000, so the timestamp is refreshed and the
        // result page opens without a cleaned extra.
        if (System.currentTimeMillis() - appState.lastCleanTime < 90 * 1000) {
            appState.lastCleanTime = System.currentTimeMillis()
            val intent = Intent(this, ResultCleanActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
            finish()
            return
        }
        
        // 初始化适配器
        garbageAdapter = JunkAdapter(this, object : SelectionListener {
            override fun onSelectionChanged(type: JunkLevel, selected: Boolean) {
                // Rebuilt from scratch instead of adjusted by the toggled item, so the total
                // always equals the sum of selected sizes.
                remainingSize = 0
                junkItems.forEach { if (it.selected) remainingSize += it.size }
                updateTotalSize(remainingSize)
            }
        })
        binding.rvContent.adapter = garbageAdapter
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        
        // 更新UI
        garbageAdapter.submitList(junkItems)
        
        // 开始扫描
        scanStartTime = System.currentTimeMillis()
        scanJunk()

        // 绑定点击事件
        binding.back.setOnClickListener(BackClickListener(this))
        binding.tvDoClean.setOnClickListener(ClickActionListener(this))
    }

    override fun onStop() {
        super.onStop()
        binding.lottie.cancelAnimation()
    }

    override fun onScanStart() {
        binding.tvDoClean.isEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onScanComplete(totalJunk: Long) {
        launch(Dispatchers.Main) {
            val elapsed = System.currentTimeMillis() - scanStartTime
            // Keeps the scanning state visible for at least 1500 ms: a scan that ends after 400 ms
            // waits another 1100 ms.
            if (elapsed < 1500) delay(1500 - elapsed)

            // 标记所有来源为扫描结束并刷新
            junkItems.forEach { it.scanning = false }
            binding.tvScanning.setTextColor(Color.parseColor("#13BF19"))
            binding.tvScanning.text = getString(R.string.junk_can_delete)
            garbageAdapter.notifyDataSetChanged()

            // The clean button, disabled in onScanStart, is enabled again only after every
            // category has been marked done.
            binding.tvDoClean.isEnabled = true
        }
    }

    fun updateTotalSize(size: Long) {
        val formatted = SizeFormatter.format(size)
        binding.tvTotal.text = formatted
    }

    // 扫描进度文字模板
    val scanningFormat = "Scanning: %s"

    @Synchronized
    override fun onScanning(currentPath: String) {
        binding.tvScanning.text = String.format(scanningFormat, currentPath)
    }

    /**
     * Synchronized on the activity, so concurrent callbacks do not interleave updates to the item,
     * the adapter row or remainingSize.
     */
    @Synchronized
    override fun onFileJunk(file: File, level: JunkLevel) {
        // 更新对应条目并刷新 UI
        junkItems[level.level].apply {
            this.size += file.length()
            files.add(file)
        }
        garbageAdapter.notifyItemRangeChanged(level.level, 1)

        // 累加总大小
        remainingSize += file.length()
        updateTotalSize(remainingSize)
    }

    /**
     * Adds one precomputed size for a whole category and ends its scanning state; onFileJunk adds
     * file by file and leaves scanning on.
     */
    override fun onJunkFound(size: Long, level: JunkLevel) {
        // 累加到对应分类并结束该分类的扫描状态
        junkItems[level.level].apply {
            this.size += size
            this.scanning = false
        }
        garbageAdapter.notifyItemRangeChanged(level.level, 1)
        remainingSize += size
        updateTotalSize(remainingSize)
    }
}
