/*
 * Splash screen that shows a terms prompt on first run. Once the terms are agreed, it loads a
 * full-screen ad while a progress bar fills, then opens MainActivity. onCreate reads the launch
 * intent into source and destination, preloads ads, and picks a branch from the agreed flag in
 * AppState. In the agreed branch a 10 s progress animation acts as a fallback, and adListener
 * decides whether to show the ad, cache it, or go straight to MainActivity. startProgressAnimation
 * keeps one animator at a time, and AnimationEndListener runs its callback only when the animation
 * completes on its own.
 */
package com.tools.blizzard.cleaner.ui.other

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.eva.scaner.android.R
import junk.BackClickListener
import com.tools.blizzard.cleaner.App
import com.tools.blizzard.cleaner.noti.outside.OutSource
import com.tools.blizzard.cleaner.ui.home.MainActivity
import com.tools.blizzard.mylibs.BaseActivity
import app.ads.fetch.AdsListener
import app.ads.fetch.AdManager
import app.callbacks.LoadedAd
import adunits.FullScreenAd
import android.animation.AnimatorListenerAdapter
import app.clean.ClickActionListener
import click.TermsClickListener
import state.AppState
import app.binding.ActivityLoadingBinding
import app.notify.channel.NotifySwitch
import util.TimeUtils
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class LoadingActivity : BaseActivity<ActivityLoadingBinding>() {

    /**
     * Holds the positive source taken from the intent; it stays NO_SOURCE (0) when the intent has
     * none or a non-positive value, and only a positive value is forwarded to MainActivity.
     */
    private var source: Int = NO_SOURCE
    private var destination: String? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set by onAdTimedOut; once true, the 10 s fallback callback no longer opens MainActivity by
     * itself.
     */
    private val timedOut = AtomicBoolean(false)

    companion object {
        private const val NO_SOURCE = 0

        // Builds the MainActivity intent from the activity's stored fields: source only when above
        // zero, destination only when non-null. Finishing afterwards removes the loading screen
        // from the back stack, so Back from MainActivity does not return here.
        private fun launchMain(activity: LoadingActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            val source = activity.source
            if (source > 0) {
                intent.putExtra("source", source)
            }
            val destination = activity.destination
            if (destination != null) {
                intent.putExtra("dest", destination)
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Checks each required child view in turn and updates id before each lookup, so the exception
     * names the first view that is missing; for example, if bg_terms exists but close does not, id
     * is R.id.close when the checks fall through and the message names that resource.
     */
    override fun createBinding(): ActivityLoadingBinding {
        val view = layoutInflater.inflate(R.layout.activity_loading, null, false)
        var id = R.id.bg_terms
        val bgTerms = ViewBindings.findChildViewById<View>(view, R.id.bg_terms)
        if (bgTerms != null) {
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            if (close != null) {
                id = R.id.group_terms
                val groupTerms = ViewBindings.findChildViewById<Group>(view, R.id.group_terms)
                if (groupTerms != null) {
                    id = R.id.logo
                    val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                    if (logo != null) {
                        id = R.id.progress_bar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                        if (progressBar != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<ImageView>(view, R.id.title)
                            if (title != null) {
                                id = R.id.tv_continue
                                val tvContinue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_continue)
                                if (tvContinue != null) {
                                    id = R.id.tv_continue_desc
                                    val tvContinueDesc =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_continue_desc)
                                    if (tvContinueDesc != null) {
                                        id = R.id.tv_privacy
                                        val tvPrivacy =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy)
                                        if (tvPrivacy != null) {
                                            id = R.id.tv_title
                                            val tvTitle =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (tvTitle != null) {
                                                return ActivityLoadingBinding(
                                                    view as ConstraintLayout, bgTerms, close, groupTerms, logo,
                                                    progressBar, title, tvContinue, tvContinueDesc, tvPrivacy, tvTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Set at construction and reset just before the in_loading load starts; onAdLoaded measures
     * how quickly the ad arrived against it.
     */
    private var startTime: Long = TimeUtils.now()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the branch below, so source and destination are stored before any path can
        // reach launchMain.
        handleIntent(intent)

        // The na_home preload runs in the lifecycle scope, which is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            AdManager.preload(this@LoadingActivity, "na_home")
        }

        val state = AppState.getInstance()
        // Defaults to false, so the terms branch is taken until an agreement is stored.
        if (state.prefs.getBoolean(state.agreedKey, false)) {
            binding.groupTerms.visibility = View.GONE
            // Fallback: go on to the main screen once the progress bar fills up without an ad being shown
            startProgressAnimation(10_000) {
                if (!timedOut.get()) launchMain(this)
            }
            startTime = TimeUtils.now()
            // Loading starts only after the fallback animation and startTime are set, so every
            // listener callback sees both.
            AdManager.load(this, "in_loading", adListener, autoShow = true)
        } else {
            // Terms not yet accepted: show the terms screen instead of loading
            AdManager.preload(this, "in_loading")
            setStatusBar(Color.parseColor("#F0F2F5"), true)
            binding.groupTerms.visibility = View.VISIBLE
            binding.close.setOnClickListener(BackClickListener(this))
            binding.tvContinue.setOnClickListener(TermsClickListener(this))
            binding.tvPrivacy.setOnClickListener(ClickActionListener(this))
        }
    }

    private fun handleIntent(intent: Intent?) {
        // getIntExtra returns -1 when the extra is absent, and a null intent yields NO_SOURCE.
        // Both fail the check below and leave the previously stored fields untouched, which
        // matters when this is called from onNewIntent.
        val source = intent?.getIntExtra("source", -1) ?: NO_SOURCE
        if (source <= NO_SOURCE) return
        NotifySwitch.setEnabled(false)
        // The notification whose id equals source is cancelled on API 26 and above, except when
        // source is the Notify request code.
        if (source != OutSource.Notify.requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).cancel(source)
        }
        val destination: String = intent?.getStringExtra("dest") ?: ""
        this.source = source
        this.destination = destination
    }

    override fun onDestroy() {
        // Cancelling sets the listener's cancelled flag, so a pending onEnd does not open
        // MainActivity after destruction.
        progressAnimator?.cancel()
        super.onDestroy()
    }

    val adListener = object : AdsListener() {
        override fun onAdLoaded(action: LoadedAd) {
            // While paused, the loaded ad is handed back to AdManager under in_loading instead of
            // being shown.
            if (paused) {
                AdManager.cacheAd("in_loading", action)
                return
            }

            // Only full-screen ads are shown here; any other loaded ad type goes straight to
            // MainActivity.
            if (action !is FullScreenAd) {
                launchMain(this@LoadingActivity)
                return
            }

            // Let the progress bar finish briefly when the ad arrived very quickly
            if (TimeUtils.now() - startTime < 800L) {
                // Example: an ad arriving 300 ms after startTime takes this branch, so the bar
                // animates from its current value to 100 over 500 ms before show is called. At 800
                // ms or later the ad is shown at once. Starting this animation cancels the 10 s
                // one, so its fallback callback never fires.
                startProgressAnimation(500) {
                    if (!action.show(this@LoadingActivity)) {
                        launchMain(this@LoadingActivity)
                    }
                }
            } else {
                // The ad takes over from the 10 s fallback, which would open MainActivity under it.
                progressAnimator?.cancel()
                // A false result from show falls back to MainActivity instead of leaving the
                // loading screen up.
                if (!action.show(this@LoadingActivity)) {
                    launchMain(this@LoadingActivity)
                }
            }
        }

        override fun onAdFailed(errMsg: String) {
            // Any load failure moves on immediately, without waiting for the progress bar.
            launchMain(this@LoadingActivity)
        }

        override fun onAdTimedOut() {
            // This only sets the flag; it does not navigate.
            timedOut.set(true)
        }

        override fun onAdClosed() {
            // If the app is no longer in the foreground, the screen just finishes without starting
            // MainActivity.
            if (!App.ins.isAppForeground()) {
                finish()
            } else {
                launchMain(this@LoadingActivity)
            }
        }
    }

    private fun startProgressAnimation(durationMs: Long, onEnd: () -> Unit) {
        // Each call replaces the previous animator; cancelling it first stops its end callback
        // through AnimationEndListener.
        progressAnimator?.cancel()
        // Starts from the bar's current progress, so a bar at 40 animates from 40 to 100 over
        // durationMs rather than restarting at 0.
        progressAnimator = ValueAnimator.ofInt(binding.progressBar.progress, 100)
        progressAnimator?.duration = durationMs
        progressAnimator?.addUpdateListener {
            val value = (it.animatedValue as? Int) ?: return@addUpdateListener
            binding.progressBar.progress = value
        }
        progressAnimator?.addListener(AnimationEndListener(onEnd))
        progressAnimator?.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent delivered to a running instance updates source and destination only when it
        // carries a positive source.
        handleIntent(intent)
    }

    private class AnimationEndListener(private val onEnd: () -> Unit) :
        AnimatorListenerAdapter() {
        /**
         * Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what
         * limits onEnd to animations that run to completion.
         */
        var cancelled: Boolean = false
        override fun onAnimationCancel(animation: Animator?) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator?) {
            if (!cancelled) onEnd()
        }
    }
}
