package app.ads.fetch

import adunits.ShowAdAction
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.config.ActionConfig
import app.callbacks.ActionCallbacks
import app.callbacks.NativeAdHolder
import config.RemoteConfigManager
import org.json.JSONArray

/** The screens' one way to ads: each position's configs come from the remote config. */
object ActivityRouter {
    /** A load still running after this is reported as timed out (the splash falls back at 10 s). */
    private const val TIMEOUT_MS = 8_000L
    private val handler = Handler(Looper.getMainLooper())

    private fun request(context: Context, adPos: String, sink: ActionSink) {
        val list = JSONArray(RemoteConfigManager.instance.remoteConfig.getString(adPos))
        val configs = (0 until list.length()).map { list.getJSONObject(it) }
            .mapTo(ArrayList()) { ActionConfig(it.getString("id"), it.getString("network"), it.getString("adUnitId")) }
        LoadAdsCoroutine(context, adPos, configs, sink).load()
    }

    /** Loads an ad for [adPos] into the cache, unless one is there or on its way. */
    fun preload(context: Context, adPos: String) {
        val ads = AdsManager.instance
        if (ads.cache.containsKey(adPos) || ads.pendingRequests.containsKey(adPos)) return
        request(context, adPos, object : ActionSink() {
            override fun onAdLoaded(action: ActionCallbacks) = cacheAd(adPos, action)
        })
    }

    /** Gets an ad for [adPos] (cached first) and hands it to [listener], or caches it unless [autoShow]. */
    fun load(activity: Activity, adPos: String, listener: ActionSink, autoShow: Boolean) {
        val timeout = Runnable { listener.onAdTimedOut() }
        val sink = object : ActionSink() {
            override fun onAdLoaded(action: ActionCallbacks) {
                handler.removeCallbacks(timeout)
                if (action is ShowAdAction) action.listener = listener
                if (autoShow) listener.onAdLoaded(action) else cacheAd(adPos, action)
            }

            override fun onAdFailed(errMsg: String) {
                handler.removeCallbacks(timeout)
                listener.onAdFailed(errMsg)
            }
        }
        val cached = AdsManager.instance.findCachedAd(adPos)
        if (cached != null) return sink.onAdLoaded(cached)
        handler.postDelayed(timeout, TIMEOUT_MS)
        request(activity, adPos, sink)
    }

    fun cacheAd(adPos: String, ad: ActionCallbacks) {
        AdsManager.instance.cache[adPos] = ad
    }

    /** Shows [adPos]'s cached full-screen ad; [listener] hears onAdClosed, or onAdFailed when there is none. */
    fun showInterstitial(activity: Activity, adPos: String, listener: ActionSink, reload: Boolean) {
        val ad = AdsManager.instance.findCachedAd(adPos)
        if (ad is ShowAdAction) {
            ad.listener = listener
            if (!ad.show(activity)) listener.onAdFailed("$adPos: ad already shown")
        } else {
            listener.onAdFailed("$adPos: no ad")
        }
        if (reload) preload(activity, adPos)
    }

    /** As above; [onClosed] runs when the ad closes or at once when there is none. */
    fun showInterstitial(activity: Activity, adPos: String, onClosed: () -> Unit, reload: Boolean) =
        showInterstitial(activity, adPos, object : ActionSink() {
            override fun onAdFailed(errMsg: String) = onClosed()
            override fun onAdClosed() = onClosed()
        }, reload)

    /** Hands [onAdLoaded] a native ad for [adId] (cached first) or null; with [preload], refills the cache after. */
    fun loadNativeAd(ref: Context, adId: String, onAdLoaded: (NativeAdHolder?) -> Unit, preload: Boolean) {
        val deliver = { ad: ActionCallbacks? ->
            onAdLoaded(ad as? NativeAdHolder)
            if (ad != null && preload) preload(ref, adId)
        }
        val cached = AdsManager.instance.findCachedAd(adId)
        if (cached != null) return deliver(cached)
        request(ref, adId, object : ActionSink() {
            override fun onAdLoaded(action: ActionCallbacks) = deliver(action)
            override fun onAdFailed(errMsg: String) = deliver(null)
        })
    }
}
