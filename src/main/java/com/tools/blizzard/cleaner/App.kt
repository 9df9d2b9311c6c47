/*
 * Sets up the process once, and only when it runs as the main process: it starts the Remote Config
 * fetch, initializes the ads SDK with a request configuration, registers a process lifecycle
 * observer and an activity tracker, then initializes AppState. Both observers write to fields of
 * this instance. ProcessLife flips inForeground. ActivityTracker counts started activities, and
 * when the count reaches zero it schedules a delayed job that arms delayedOpenEnabled and closes a
 * lingering ad or loading screen. When an activity starts from a count of zero, that job is
 * cancelled and, if armed, LoadingActivity is opened.
 */
package com.tools.blizzard.cleaner

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.tools.blizzard.cleaner.noti.outside.OuterActivity
import com.tools.blizzard.cleaner.scene.KeepAActivity
import com.tools.blizzard.mylibs.BaseApplication
import config.RemoteConfigManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.AppState
import java.util.concurrent.atomic.AtomicBoolean

class App : BaseApplication() {

    companion object {
        /**
         * Assigned at the start of onCreate, so reading it before then throws.
         */
        lateinit var ins: App
    }

    var firstLaunch = true
    var lastTime = 0L
    /**
     * Counts activities between onStart and onStop; a start from 0 is treated as a return to
     * foreground.
     */
    var startedActivityCount = 0
    var outerActivityVisible = false
    /**
     * Set to true only by the stop job after 2.2 seconds in background and never reset in this
     * class, so from then on every return to foreground opens LoadingActivity unless skipped.
     */
    var delayedOpenEnabled = false
    /**
     * One-shot: the next return to foreground clears it instead of opening LoadingActivity.
     */
    var skipNextOpenAd = false
    /**
     * Cancelled when an activity starts again, so coming back within 2.2 seconds neither arms
     * delayedOpenEnabled nor finishes the last screen.
     */
    var stopJob: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Driven by ProcessLifecycleOwner, which reports stop with a short delay, so it can lag behind
     * startedActivityCount.
     */
    var inForeground = AtomicBoolean(true)

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    fun isAppForeground(): Boolean = inForeground.get()

    override fun onCreate() {
        super.onCreate()
        ins = this

        // 只有在确认是其他进程时才跳过初始化
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        // runningAppProcesses may be null or lack this pid; then currentProcess is null and the
        // process counts as main, so setup is not skipped.
        val currentProcess = activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }
        val isMainProcess = currentProcess == null || currentProcess.processName == packageName
        // A process whose name differs from the package returns here with none of the SDK or
        // observer setup.
        if (!isMainProcess) return

        // === Firebase Remote Config ===
        RemoteConfigManager.instance.remoteConfig.fetchAndActivate().addOnCompleteListener { }

        // === AdMob 初始化 ===
        MobileAds.initialize(this)
        val testDevices = listOf("4E407D30421771D59257112D32AD4CDB")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLife())
        registerActivityLifecycleCallbacks(ActivityTracker())

        AppState.getInstance().init()
    }

    /**
     * Activity 生命周期追踪。
     */
    @SuppressLint("LogNotTimber")
    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Post-increment: firstStarted is true only when the count was 0 before this start,
            // e.g. 0 becomes 1.
            val firstStarted = startedActivityCount++ == 0
            if (activity is OuterActivity) outerActivityVisible = true

            if (firstStarted) {
                stopJob?.cancel()
                // 从后台回到前台
                if (delayedOpenEnabled) {
                    if (skipNextOpenAd) {
                        skipNextOpenAd = false
                    } else if (activity !is KeepAActivity) {
                        // The loading screen is started 32 ms later, from the context of the
                        // activity that just started.
                        mainHandler.postDelayed({
                            activity.startActivity(
                                Intent(activity, com.tools.blizzard.cleaner.ui.other.LoadingActivity::class.java)
                            )
                        }, 32)
                    }
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity is OuterActivity) outerActivityVisible = false
            // Pre-decrement with <= 0, so a count that drops to 0 or below is treated as entering
            // background.
            val shouldFinish: Boolean = --startedActivityCount <= 0
            if (shouldFinish) {
                // If the last stopped activity is KeepAActivity, no job is scheduled and
                // delayedOpenEnabled is not armed by this stop.
                if (activity is KeepAActivity) return
                // 进入后台 2.2 秒后关闭仍在显示的广告页和加载页
                stopJob = GlobalScope.launch {
                    delay(2200L)
                    delayedOpenEnabled = true
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (activity is com.google.android.gms.ads.AdActivity ||
                            activity is com.tools.blizzard.cleaner.ui.other.LoadingActivity) {
                            activity.finish()
                        }
                    }
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Process 生命周期观察。
     */
    inner class ProcessLife : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            inForeground.set(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            inForeground.set(false)
        }
    }

}
