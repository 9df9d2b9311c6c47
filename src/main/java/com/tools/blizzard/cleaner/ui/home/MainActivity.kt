/*
 * Home screen of the cleaner: a drawer layout whose content shows the junk-scan total, shortcuts
 * to the boost, CPU, battery and clean screens, and a native ad slot. onCreate starts
 * MasterService, routes any launch intent by its "dest" extra, asks for storage permission and
 * wires the shortcuts to onClick. Each onResume posts an ad load and, unless AppState's
 * lastCleanTime is under five minutes old, a junk scan; the scan callbacks add sizes into
 * totalJunkSize and redraw through updateJunkDisplay. The clean screen opens only with storage
 * permission, either at once or from the permission result when cleanPending was set.
 */
package com.tools.blizzard.cleaner.ui.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.fetch.AdManager
import app.callbacks.AdmobNativeAd
import app.callbacks.NativeAdHolder
import app.binding.DrawerMainBinding
import app.binding.LottieHeaderBinding
import app.binding.NativeAdFullBinding
import app.binding.NativeAdSimpleBinding
import util.SizeFormatter
import state.AppState
import com.airbnb.lottie.LottieAnimationView
import com.eva.scaner.android.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.navigation.NavigationView
import com.tools.blizzard.cleaner.clean.CleanActivity
import com.tools.blizzard.cleaner.clean.CleanBaseActivity
import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import com.tools.blizzard.cleaner.clean.ram.BatteryActivity
import com.tools.blizzard.cleaner.clean.ram.BoostActivity
import com.tools.blizzard.cleaner.clean.ram.CpuCoolerActivity
import com.tools.blizzard.cleaner.noti.outside.OutDest
import com.tools.blizzard.cleaner.service.MasterService
import com.tools.blizzard.cleaner.ui.other.WebActivity
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : CleanBaseActivity<DrawerMainBinding>(), View.OnClickListener {

    /**
     * Bound to the main looper; the delayed ad load goes through it so onDestroy can drop it with
     * one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set only when the junk tile is tapped; onRequestPermissionsResult reads it to decide whether
     * a newly granted permission should open the clean screen.
     */
    var cleanPending = false
    /**
     * Running byte total for the current scan, summed from file lengths and reported sizes.
     */
    var totalJunkSize = 0L
    var adsShown = false
    var isScanning = false
    var isRunning = false
    /**
     * The ad currently shown, kept so it can be reset when replaced or when the activity is
     * destroyed.
     */
    var nativeAd: NativeAdHolder?= null

    // Closes the navigation drawer if it is open
    fun closeDrawer(): Boolean {
        // Returns true only when it actually closed the drawer, which lets onBackPressed consume
        // the press instead of leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView)
            return true
        }
        return false
    }

    /**
     * Booster, battery and CPU open their activities directly, while the cleaner goes through
     * openCleaner and its permission check; a null intent, a missing dest or an unknown name does
     * nothing.
     */
    fun handleIntent(intent: Intent?) {
        intent ?: return
        val source = intent.getIntExtra("source", -1)
        val dest = intent.getStringExtra("dest")

        if (dest == OutDest.Booster.destName) {
            startActivity(Intent(this, BoostActivity::class.java))
        } else if (dest == OutDest.Battery.destName) {
            startActivity(Intent(this, BatteryActivity::class.java))
        } else if (dest == OutDest.Cleaner.destName) {
            openCleaner()
        } else if (dest == OutDest.CPU.destName) {
            startActivity(Intent(this, CpuCoolerActivity::class.java))
        }
    }

    fun openCleaner() {
        // Returns without navigating when permission is missing; the request fired inside
        // checkStoragePermission may still open the clean screen later through
        // onRequestPermissionsResult.
        if (!checkStoragePermission()) return
        startActivity(Intent(this, CleanActivity::class.java))
    }

    /**
     * Returns true only when both read and write storage are granted; otherwise it requests both
     * under request code 100, which onRequestPermissionsResult matches, and returns false at once
     * because the user's answer arrives later.
     */
    fun checkStoragePermission(): Boolean {
        val readPerm = ContextCompat.checkSelfPermission(
            this, "android.permission.READ_EXTERNAL_STORAGE"
        )
        val writePerm = ContextCompat.checkSelfPermission(
            this, "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        if (readPerm == PackageManager.PERMISSION_GRANTED
            && writePerm == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        ActivityCompat.requestPermissions(
            this, arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ), 100
        )
        return false
    }

    @Synchronized
    fun updateJunkDisplay(size: Long) {
        val binding = binding.contentBinding

        // Zero is the idle state: it also clears the running total and shows the scan prompt with
        // an empty found label.
        if (size == 0L) {
            totalJunkSize = 0L
            binding.tvJunks.text = getString(R.string.scan)
            binding.tvFound.text = ""
            return
        }

        binding.tvJunks.text = SizeFormatter.format(size)
        binding.tvFound.text = getString(R.string.junk_found)
    }

    override fun onScanStart() {
        // Passes 1 rather than 0 so the display leaves the idle scan prompt and shows the found
        // label before any junk is reported; passing 0 would show the prompt again.
        totalJunkSize = 0L
        updateJunkDisplay(1L)
    }

    override fun onFileJunk(file: File, level: JunkLevel) {
        // Adds the file's length in bytes; a 4096-byte file after a 10000-byte total makes the
        // display format 14096 bytes.
        totalJunkSize += file.length()
        updateJunkDisplay(totalJunkSize)
    }

    override fun onJunkFound(size: Long, level: JunkLevel) {
        // Same accumulation for sizes reported without a file.
        totalJunkSize += size
        updateJunkDisplay(totalJunkSize)
    }

    override fun onBackPressed() {
        if (closeDrawer()) return
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            // Opens the navigation drawer
            R.id.menu -> binding.drawerLayout.openDrawer(binding.navigationView)

            R.id.tv_boost -> startActivity(Intent(this, BoostActivity::class.java))
            R.id.tv_cpu -> startActivity(Intent(this, CpuCoolerActivity::class.java))
            R.id.tv_battery -> startActivity(Intent(this, BatteryActivity::class.java))
            R.id.bg_junk -> {
                // Marks the clean as requested from the tile before the permission check, so a
                // grant from the resulting prompt still opens the clean screen.
                cleanPending = true
                openCleaner()
            }

            R.id.tv_rate -> {
                closeDrawer()
                try {
                    // First tries the store app's own details page for this package; if starting
                    // it throws, for example with no store app installed, the catch opens the
                    // store's web page instead.
                    val marketUri = Uri.parse("market://details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, marketUri)
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    val webUri =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    val fallback = Intent(Intent.ACTION_VIEW, webUri)
                    fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(fallback)
                }
            }

            R.id.tv_contact -> {
                closeDrawer()
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.setData(Uri.parse("mailto:" + "contact@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "contact@mail.example")
                // Started only when some app handles the mail intent; otherwise the tap just
                // closes the drawer.
                if (emailIntent.resolveActivity(packageManager) != null) {
                    startActivity(emailIntent)
                }
            }

            R.id.tv_privacy -> {
                closeDrawer()
                // WebActivity receives the page address through the "url" extra.
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", "https://privacy.example/policy/")
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serviceIntent = Intent(this, MasterService::class.java)
        // From API 26 the service is started as a foreground service, which then has to call
        // startForeground within the system's time limit; earlier versions use a plain start.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(this, serviceIntent)
        } else {
            startService(serviceIntent)
        }
        // The launch intent may carry a "dest" extra from an outside entry point, so it is routed
        // right away.
        handleIntent(intent)
        // Asks for storage at startup; cleanPending is still false here, so granting it does not
        // open the clean screen.
        checkStoragePermission()
        val clickable = intArrayOf(
            R.id.menu, R.id.tv_boost, R.id.tv_cpu, R.id.tv_battery, R.id.bg_junk,
            R.id.tv_rate, R.id.tv_contact, R.id.tv_privacy
        )
        // Every id must exist in the inflated layout, or setOnClickListener throws on a null view.
        for (id in clickable) findViewById<View>(id).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(nativeAd!=null) {
            // Releases the ad still on screen.
            nativeAd?.reset()
        }
        // Drops pending posts on mainHandler, such as a delayed ad load that would otherwise touch
        // views after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Records in the shared companion flag that an intent reached an already running instance,
        // then routes it like a launch intent.
        newIntentReceived.set(true)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the clean screen only for this activity's request code, after the junk tile
        // started the flow, and when read access is now granted; 0 equals
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 100 && cleanPending && ContextCompat.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
        ) {
            startActivity(Intent(this, CleanActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the ad load 80 ms later through mainHandler, so onDestroy can cancel it.
        mainHandler.postDelayed({ loadNativeAd() }, 80)
        // Pairs with the pause in onStop, so the header animation only runs while the screen is
        // visible.
        binding.contentBinding.lottieAni.playAnimation()
        val now = System.currentTimeMillis()

        // A scan ran within the last five minutes: show the idle state instead of scanning again
        if (now - AppState.getInstance().lastCleanTime < 300000) {
            updateJunkDisplay(0L)
            return
        }
        // The scan is posted through a separate main-looper handler, which onDestroy's call on
        // mainHandler leaves untouched.
        Handler(Looper.getMainLooper()).postDelayed({
            scanJunk()
        }, 100)
    }

    // Loads the "na_home" native ad into the home slot; no ad shows the simple placeholder.
    fun loadNativeAd() {
        AdManager.loadNativeAd(this, "na_home", { bindNativeAd(this, it) }, false)
    }

    override fun onStop() {
        super.onStop()
        binding.contentBinding.lottieAni.pauseAnimation()
    }

    override fun createBinding(): DrawerMainBinding {
        // Views inside main are looked up from main, the navigation view from the root, and any
        // missing one throws a NullPointerException naming its resource.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        val mainId = R.id.main
        val main = root.findViewById<View>(mainId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(mainId))
            )

        val backgroundId = R.id.bg_junk
        val background = main.findViewById<ImageView>(backgroundId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(backgroundId))
            )

        val iconId = R.id.lottie_ani
        val icon = main.findViewById<LottieAnimationView>(iconId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(iconId))
            )

        val menuId = R.id.menu
        val menu = main.findViewById<ImageView>(menuId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(menuId))
            )

        val adServId = R.id.nav
        // The full ad view and the simple placeholder get their own bindings; bindNativeAd shows
        // one and hides the other.
        val adServ = NativeAdFullBinding.bind(
            main.findViewById(adServId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(main.resources.getResourceName(adServId))
                )
        )

        val adNoServId = R.id.nav_holder
        val adNoServ = NativeAdSimpleBinding.bind(
            main.findViewById(adNoServId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(main.resources.getResourceName(adNoServId))
                )
        )

        val titleId = R.id.title
        val title = main.findViewById<ImageView>(titleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(titleId))
            )

        val batteryId = R.id.tv_battery
        val battery = main.findViewById<TextView>(batteryId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(batteryId))
            )

        val boostId = R.id.tv_boost
        val boost = main.findViewById<TextView>(boostId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(boostId))
            )

        val cpuId = R.id.tv_cpu
        val cpu = main.findViewById<TextView>(cpuId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(cpuId))
            )

        val sizeId = R.id.tv_found
        val size = main.findViewById<TextView>(sizeId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(sizeId))
            )

        val junkId = R.id.tv_junks
        val junks = main.findViewById<TextView>(junkId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(main.resources.getResourceName(junkId))
            )

        val navigationId = R.id.navigation
        // The navigation view sits outside main, so it is looked up from the root.
        val navigation = root.findViewById<NavigationView?>(navigationId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(navigationId)
                )
            )

        // The root fills both of the first two constructor slots; the casts require
        // activity_main's root to be a DrawerLayout and main to be a ConstraintLayout.
        return DrawerMainBinding(
            root as DrawerLayout,
            root as DrawerLayout,
            LottieHeaderBinding(
                main as ConstraintLayout,
                background, icon, menu,
                adServ, adNoServ, title, battery,
                boost, cpu, size, junks
            ),
            navigation
        )
    }

    companion object {
        /**
         * Process-wide flags shared by every instance; newIntentReceived is set by onNewIntent.
         */
        val startupChecked: AtomicBoolean = AtomicBoolean(false)
        val newIntentReceived: AtomicBoolean = AtomicBoolean(false)

        fun bindNativeAd(activity: MainActivity, ad: NativeAdHolder?) {
            // With no ad, the simple placeholder is shown and the full ad view hidden.
            if(ad == null) {
                val binding = activity.binding

                binding.contentBinding.navHolder
                    .root.visibility = View.VISIBLE
                binding.contentBinding.nav.rootView.visibility = View.GONE
            }
            else {
                // The previous ad is reset before the new one replaces it, so only one holder is
                // kept at a time.
                activity.nativeAd?.reset()
                activity.nativeAd = ad

                val binding = activity.binding
                binding.contentBinding.navHolder
                    .root.visibility = View.GONE
                val adView = binding.contentBinding.nav.rootView
                adView.visibility = View.VISIBLE

                // Only an AdmobNativeAd gets its headline, body, icon, media and button filled,
                // with registration after all of them; other holder types leave the shown view as
                // it is.
                if(ad is AdmobNativeAd) {
                    ad.bindHeadline(adView.findViewById<TextView
                            >(R.id.tv_tt), adView)
                    ad.bindBody(adView.findViewById<TextView
                            >(R.id.tv_body), adView)
                    ad.bindIcon(adView.findViewById<ImageView
                            >(R.id.iv_icon), adView)
                    ad.bindMedia(adView.findViewById<MediaView
                            >(R.id.media), adView)
                    ad.bindCallToAction(adView.findViewById<TextView
                            >(R.id.tv_act), adView)
                    ad.registerNativeAdView(adView)
                }
            }
        }
    }
}
