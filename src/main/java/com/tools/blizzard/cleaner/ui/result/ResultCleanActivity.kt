/*
 * Shows the result screen after a cleaning task. An intent extra picks the headline text and hides
 * the card for the task just run, while random numbers fill the released-app count and the ratio.
 * Memory use from MemoryInfo sets the boost suggestion, and any task whose AppState time is within
 * the last two minutes also has its card hidden. A native ad loads at startup and is bound into
 * the ad container, resetting any earlier holder, and onDestroy resets the held one. Tapping a
 * remaining card opens that task's activity and closes this screen, with the clean card first
 * asking for storage permissions.
 */
package com.tools.blizzard.cleaner.ui.result

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eva.scaner.android.R
import com.tools.blizzard.cleaner.App
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.clean.ram.BatteryActivity
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.clean.ram.CpuCoolerActivity
import com.tools.blizzard.mylibs.BaseActivity
import app.binding.SettingsBinding as ActivityResultCleanBinding
import app.ads.fetch.AdManager
import app.callbacks.AdmobNativeAd
import app.callbacks.NativeAdHolder
import memory.MemoryInfo
import state.AppState
import java.util.Random

class ResultCleanActivity : BaseActivity<ActivityResultCleanBinding>(), View.OnClickListener {
    /**
     * Set only by bindNativeAd and kept so the ad can be reset when it is replaced or when the
     * activity is destroyed.
     */
    var nativeAd: NativeAdHolder? = null

    /**
     * Two minutes in milliseconds, 120000; a task whose last run is newer than this has its card
     * hidden.
     */
    private val cacheWindowMs = 2 * 60 * 1000L

    override fun createBinding(): ActivityResultCleanBinding {
        return ActivityResultCleanBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listOf<View>(findViewById(R.id.back), binding.layoutBattery, binding.layoutBoost, binding.layoutClean,
            binding.layoutCpu).forEach { it.setOnClickListener(this) }
        // These are random values, not measured: cleaned falls in 21..30 and the ratio in 15..24
        // percent.
        val cleaned = 21 + Random().nextInt(10)
        val value = "${(15 + Random().nextInt(10))} %"

        // A missing extra defaults to 1, the clean result; a value outside 1 to 4 leaves the
        // description and all cards untouched.
        when (intent.getIntExtra("type", 1)) {
            1 -> {
                val cleanedStr = intent.getStringExtra("cleaned")
                if (cleanedStr == null) {
                    binding.tvCleanedDesc.text = getString(R.string.device_has_optimized)
                } else {
                    binding.tvCleanedDesc.text = String.format("%s has been released", cleanedStr)
                }
                binding.layoutClean.visibility = View.GONE
            }

            2 -> {
                binding.tvCleanedDesc.text = "$cleaned apps has been released"
                binding.layoutBoost.visibility = View.GONE
            }

            3 -> {
                binding.tvCleanedDesc.text = "$cleaned apps has been released"
                binding.layoutBattery.visibility = View.GONE
            }

            4 -> {
                binding.tvCleanedDesc.text = "$cleaned apps has been released"
                binding.layoutCpu.visibility = View.GONE
            }
        }
        binding.tvRatio.text = value

//        获取可用内存占比 = (总内存减已用内存) / 总内存
        val used = MemoryInfo.used(App.ins)
        val total = MemoryInfo.total()
        // Gives the free share in percent, e.g. used 3 of total 4 gives (1 - 0.75) * 100 = 25.00;
        // used and total must be in the same units for this to hold.
        val percent = String.format("%.2f", (1 - (used.toFloat() / total)) * 100)

        binding.tvBoostRec.text =
            String.format(getString(R.string.recm_boost), "$percent" + "%")
        binding.tvBatteryRec.text =
            String.format(getString(R.string.recm_battery, cleaned))

//        检查走冷却
        val now = System.currentTimeMillis()
        // These checks run after the type switch, so either rule can hide a card.
        if (now - AppState.getInstance().lastCleanTime < cacheWindowMs) binding.layoutClean.visibility =
            View.GONE
        if (now - AppState.getInstance().batteryLastTime() < cacheWindowMs) binding.layoutBattery.visibility =
            View.GONE
        if (now - AppState.getInstance().boostLastTime() < cacheWindowMs) binding.layoutBoost.visibility =
            View.GONE
        if (now - AppState.getInstance().cpuLastTime() < cacheWindowMs) binding.layoutCpu.visibility =
            View.GONE

        // The callback may receive null, which shows the placeholder instead of the ad view.
        AdManager.loadNativeAd(App.ins, "na_result", { ad -> bindNativeAd(this, ad) }, preload = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (nativeAd != null) nativeAd!!.reset()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.layout_clean -> {
                var hasPermission = true
                val perms =
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                for (p in perms) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            p
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hasPermission = false
                        break
                    }
                }

                if (!hasPermission) {
                    // Returns without navigating; this handler opens the clean screen only on a
                    // tap made once both permissions are granted.
                    ActivityCompat.requestPermissions(this, perms, 100)
                    return
                }
                startActivity(Intent(this, CleanActivity::class.java))
                finish()
            }

            R.id.layout_boost -> {
                startActivity(Intent(this, BoostActivity::class.java))
                finish()
            }

            R.id.layout_battery -> {
                startActivity(Intent(this, BatteryActivity::class.java))
                finish()
            }

            R.id.layout_cpu -> {
                startActivity(Intent(this, CpuCoolerActivity::class.java))
                finish()
            }
        }
    }

    companion object {
        private fun bindNativeAd(ac: ResultCleanActivity, holder: NativeAdHolder?) {
            if (holder == null) {
                // With no ad, the placeholder is shown and the ad container is hidden.
                ac.binding.navHolder.root.visibility = View.VISIBLE
                ac.binding.nav.root.visibility = View.GONE
            } else {
                // Resets the previous holder before replacing it, so only the newest ad stays
                // held.
                if (ac.nativeAd != null) ac.nativeAd!!.reset()
                ac.nativeAd = holder
                ac.binding.navHolder.root.visibility = View.GONE
                val view = ac.binding.nav.rootView
                view.visibility = View.VISIBLE
                // Only AdmobNativeAd holders get their views bound; other holder types leave the
                // container visible but unfilled.
                if (holder is AdmobNativeAd) {
                    holder.bindHeadline(view.findViewById(R.id.tv_tt), view)
                    holder.bindBody(view.findViewById(R.id.tv_body), view)
                    holder.bindIcon(view.findViewById(R.id.iv_icon), view)
                    holder.bindMedia(view.findViewById(R.id.media), view)
                    holder.bindCallToAction(view.findViewById(R.id.tv_act), view)
                    holder.registerNativeAdView(view)
                }
            }
        }
    }
}
