/*
 * Base for activities that inflate a ViewBinding through createBinding and set it as content in
 * onCreate, so subclasses can use binding only after super.onCreate returns. Before inflating, it
 * rescales the display metrics, and the lifecycle callbacks keep the paused and stopped flags
 * current.
 */
package com.tools.blizzard.mylibs

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T : ViewBinding>() : AppCompatActivity() {

    lateinit var binding: T
    val scalingEnabled: Boolean = true
    var paused = false
    var stopped = false

    /**
     * With the light flag the status bar gets dark icons; otherwise LAYOUT_STABLE is used, and
     * both cases let content draw behind the status bar.
     */
    fun setStatusBar(color: Int, lightStatusBar: Boolean) {
        val decorView = window.decorView
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (lightStatusBar) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The metrics object is changed in place before createBinding, so the inflated layout
        // already uses the new scale.
        if (scalingEnabled) {
            // Scale the density so that the screen height always spans 766 dp
            val metrics: DisplayMetrics = getResources().getDisplayMetrics()
            metrics.density = metrics.heightPixels / 766f
            metrics.scaledDensity = metrics.density
            // For a 1920-pixel-high screen, density becomes about 2.51 and densityDpi 401, since
            // 160 dpi is the baseline for a density of 1.
            metrics.densityDpi = (160 * metrics.density).toInt()
        }
        paused = false
        stopped = false
        binding = createBinding()
        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        // Stopping also counts as paused; onStart and onResume clear both flags.
        paused = true
        stopped = true
    }

    override fun onStart() {
        super.onStart()
        paused = false
        stopped = false
    }
}
