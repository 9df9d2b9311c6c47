/*
 * Shows a connection result screen whose status text, color and icon follow the boolean "is_conn"
 * extra, and fills a native ad slot beneath it. onCreate builds the status view and asks AdManager
 * for the "na_result" native ad. updateAd switches between a placeholder holder and the ad view,
 * releasing the previously held ad before keeping the new one in currentAd. onDestroy releases
 * whichever ad is still held.
 */
package com.tools.blizzard.cleaner.ui.result

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.eva.scaner.android.R
import junk.BackClickListener
import com.tools.blizzard.cleaner.App
import com.tools.blizzard.mylibs.BaseActivity
import app.binding.ListItemBinding
import app.ads.fetch.AdManager
import app.callbacks.AdmobNativeAd
import app.callbacks.NativeAdHolder

class ResultVActivity : BaseActivity<ListItemBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

        fun updateAd(activity: ResultVActivity, ad: NativeAdHolder?) {
            // A null ad leaves currentAd unchanged and shows the placeholder in place of the ad
            // view.
            if (ad == null) {
                activity.binding.navHolder.root.visibility = View.VISIBLE
                activity.binding.nav.rootView.visibility = View.GONE
                return
            }
            // Resetting the held ad before replacing it keeps at most one ad bound to this screen.
            activity.currentAd?.reset()
            activity.currentAd = ad
            activity.binding.navHolder.root.visibility = View.GONE
            activity.binding.nav.rootView.let {
                it.visibility = View.VISIBLE
                // Only AdmobNativeAd holders get their headline, body, icon, media and call to
                // action bound; any other holder just makes the ad view visible with nothing
                // filled in.
                if (ad is AdmobNativeAd) {
                    ad.bindHeadline(it.findViewById(R.id.tv_tt), it)
                    ad.bindBody(it.findViewById(R.id.tv_body), it)
                    ad.bindIcon(it.findViewById(R.id.iv_icon), it)
                    ad.bindMedia(it.findViewById(R.id.media), it)
                    ad.bindCallToAction(it.findViewById(R.id.tv_act), it)
                    ad.registerNativeAdView(it)
                }
            }
        }
    }

    /**
     * Kept so the shown ad can be reset when it is replaced or when the activity is destroyed.
     */
    var currentAd: NativeAdHolder? = null

    override fun createBinding(): ListItemBinding {
        return ListItemBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as connected.
        val isConn = intent.getBooleanExtra("is_conn", true)
        if (isConn) {
            binding.tvState.text = "CONNECTED"
            binding.tvState.setTextColor(Color.parseColor("#00CC44"))
            binding.ivState.setImageResource(R.mipmap.ic_linked)
        } else {
            binding.tvState.text = "DISCONNECTED"
            binding.tvState.setTextColor(Color.parseColor("#FF9933"))
            binding.ivState.setImageResource(R.mipmap.ic_disconnect)
        }
        binding.back.setOnClickListener(BackClickListener(this))
        AdManager.loadNativeAd(
            ref = App.ins,
            adId = "na_result",
            onAdLoaded = AdLoadCallback(this),
            preload = true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        currentAd?.reset()
    }
}
