/*
 * Finds or loads an ad for a named position. request reads that position's JSON list from Remote
 * Config, turns each element into an AdConfig and hands them to LoadAdsCoroutine, which reports
 * back through an AdsListener. Loaded ads wait in AdsManager's per-position cache, and reading
 * that cache through findCachedAd takes the ad out, so each cached ad is handed out once. load and
 * showInterstitial both rebind a full-screen ad's listener to the caller's, so the close event
 * reaches the screen that showed the ad.
 */
package app.ads.fetch

import adunits.FullScreenAd
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.config.AdConfig
import app.callbacks.LoadedAd
import app.callbacks.NativeAdHolder
import config.RemoteConfigManager
import org.json.JSONArray

/** The screens' one way to ads: each position's configs come from the remote config. */
object AdManager {
    /** A load still running after this is reported as timed out (the splash falls back at 10 s). */
    private const val TIMEOUT_MS = 8_000L
    /**
     * Bound to the main looper, so onAdTimedOut runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun request(context: Context, adPos: String, sink: AdsListener) {
        // Each element needs id, network and adUnitId; malformed JSON or a missing field makes the
        // JSON calls throw, and the list order is kept.
        val list = JSONArray(RemoteConfigManager.instance.remoteConfig.getString(adPos))
        val configs = (0 until list.length()).map { list.getJSONObject(it) }
            .mapTo(ArrayList()) { AdConfig(it.getString("id"), it.getString("network"), it.getString("adUnitId")) }
        LoadAdsCoroutine(context, adPos, configs, sink).load()
    }

    /** Loads an ad for [adPos] into the cache, unless one is there or on its way. */
    fun preload(context: Context, adPos: String) {
        val ads = AdsManager.instance
        // Uses containsKey rather than findCachedAd, because findCachedAd would remove the very ad
        // it is checking for.
        if (ads.cache.containsKey(adPos) || ads.pendingRequests.containsKey(adPos)) return
        request(context, adPos, object : AdsListener() {
            override fun onAdLoaded(action: LoadedAd) = cacheAd(adPos, action)
        })
    }

    /** Gets an ad for [adPos] (cached first) and hands it to [listener], or caches it unless [autoShow]. */
    fun load(activity: Activity, adPos: String, listener: AdsListener, autoShow: Boolean) {
        // The timeout only reports; it does not stop the request, so a result that arrives later
        // still reaches sink.
        val timeout = Runnable { listener.onAdTimedOut() }
        val sink = object : AdsListener() {
            override fun onAdLoaded(action: LoadedAd) {
                handler.removeCallbacks(timeout)
                if (action is FullScreenAd) action.listener = listener
                if (autoShow) listener.onAdLoaded(action) else cacheAd(adPos, action)
            }

            override fun onAdFailed(errMsg: String) {
                handler.removeCallbacks(timeout)
                listener.onAdFailed(errMsg)
            }
        }
        val cached = AdsManager.instance.findCachedAd(adPos)
        // A cached ad is delivered at once, and no timeout is posted.
        if (cached != null) return sink.onAdLoaded(cached)
        handler.postDelayed(timeout, TIMEOUT_MS)
        request(activity, adPos, sink)
    }

    fun cacheAd(adPos: String, ad: LoadedAd) {
        // One slot per position: a second ad for the same position replaces the first.
        AdsManager.instance.cache[adPos] = ad
    }

    /** Shows [adPos]'s cached full-screen ad; [listener] hears onAdClosed, or onAdFailed when there is none. */
    fun showInterstitial(activity: Activity, adPos: String, listener: AdsListener, reload: Boolean) {
        val ad = AdsManager.instance.findCachedAd(adPos)
        if (ad is FullScreenAd) {
            ad.listener = listener
            if (!ad.show(activity)) listener.onAdFailed("$adPos: ad already shown")
        } else {
            listener.onAdFailed("$adPos: no ad")
        }
        // findCachedAd emptied this slot above, so preload starts a new request unless one is
        // already pending.
        if (reload) preload(activity, adPos)
    }

    /** As above; [onClosed] runs when the ad closes or at once when there is none. */
    fun showInterstitial(activity: Activity, adPos: String, onClosed: () -> Unit, reload: Boolean) =
        showInterstitial(activity, adPos, object : AdsListener() {
            // Failure and close both run onClosed, so the caller moves on whether or not an ad
            // appeared.
            override fun onAdFailed(errMsg: String) = onClosed()
            override fun onAdClosed() = onClosed()
        }, reload)

    /** Hands [onAdLoaded] a native ad for [adId] (cached first) or null; with [preload], refills the cache after. */
    fun loadNativeAd(ref: Context, adId: String, onAdLoaded: (NativeAdHolder?) -> Unit, preload: Boolean) {
        // as? turns a cached ad of another kind into null, and the cache is refilled only after a
        // non-null ad.
        val deliver = { ad: LoadedAd? ->
            onAdLoaded(ad as? NativeAdHolder)
            if (ad != null && preload) preload(ref, adId)
        }
        val cached = AdsManager.instance.findCachedAd(adId)
        if (cached != null) return deliver(cached)
        request(ref, adId, object : AdsListener() {
            override fun onAdLoaded(action: LoadedAd) = deliver(action)
            override fun onAdFailed(errMsg: String) = deliver(null)
        })
    }
}
