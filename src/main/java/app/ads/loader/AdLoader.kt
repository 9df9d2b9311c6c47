/*
 * Walks a list of ad configs for one position from the front and starts an AdMob app-open,
 * interstitial or native load for the first config whose network is admob and whose id is a known
 * kind. Each load reports back through a lambda to handleLoadResult. That method clears the
 * position's pending entry and reports a non-null ad at once. Otherwise it serves an ad from the
 * subclass's findCachedAd, or resumes loadNextAd on the same, already shortened list.
 */
package app.ads.loader

import android.annotation.SuppressLint
import android.content.Context
import app.ads.config.AdConfig
import app.ads.fetch.AdsListener
import app.ads.listener.NativeAdListener
import app.callbacks.LoadedAd
import app.callbacks.AdmobNativeAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.ArrayList
import java.util.HashMap

/**
 * Loads AdMob ads for a position, falling back to a cached ad or the next config when a load fails.
 */
@SuppressLint("LogNotTimber")
abstract class AdLoader : BaseAdLoader() {

    /**
     * Both key and value are the ad position. An entry is added when a load starts and removed in
     * handleLoadResult, so the map holds positions with a load in flight.
     */
    val pendingRequests = HashMap<String, String>()

    /**
     * Returns a cached ad for [adPos], or null if there is none.
     */
    abstract fun findCachedAd(adPos: String): LoadedAd?

    fun loadNextAd(context: Context, adPos: String, idList: ArrayList<AdConfig>, adsListener: AdsListener) {
        // The chain ends here, either on a first call with no configs or once skips and failed
        // loads have used up every config.
        if (idList.isEmpty()) { adsListener.onAdFailed("Request all, but failed."); return }

        // removeAt changes the caller's list, so a retry moves on to the next config. For example,
        // with [non-admob, admob "in", admob "na"], the first config is skipped and the
        // interstitial is loaded. If that fails and no ad is cached, the native config is tried.
        val adConfig = idList.removeAt(0)
        val id = adConfig.id
        val network = adConfig.network

        // Each skipped config adds one synchronous recursive call.
        if (network != "admob") { loadNextAd(context, adPos, idList, adsListener); return }

        when (id) {
            "op" -> {
                pendingRequests[adPos] = adPos
                val adRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    context.applicationContext,
                    adConfig.adUnitId,
                    adRequest,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    OpenAdRequest(
                        adPos,
                        adConfig,
                        adsListener
                    ) { ad -> handleLoadResult(this, adPos, adsListener, context, idList, ad) }
                )
            }
            "in" -> {
                pendingRequests[adPos] = adPos
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    adConfig.adUnitId,
                    adRequest,
                    InterstitialRequest(
                        { ad -> handleLoadResult(this, adPos, adsListener, context, idList, ad) },
                        adPos,
                        adConfig,
                        adsListener
                    )
                )
            }
            "na" -> {
                pendingRequests[adPos] = adPos
                val callback: (LoadedAd?) -> Unit = { ad -> handleLoadResult(this, adPos, adsListener, context, idList, ad) }
                // The adapter turns any string message into a null result, so that path falls back
                // in the same way as a failed load.
                val admobNativeAd = AdmobNativeAd(adPos, adConfig, AdCallbackAdapter(callback))
                val adUnitId = adConfig.adUnitId
                val builder = com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
                builder.forNativeAd(admobNativeAd.nativeAdLoadedListener)
                val options: NativeAdOptions = NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
                builder.withNativeAdOptions(options)
                val nativeAdListener = NativeAdListener(admobNativeAd, adsListener, callback)
                builder.withAdListener(nativeAdListener)
                val adLoader = builder.build()
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
            // An unknown kind is skipped like a non-admob config.
            else -> loadNextAd(context, adPos, idList, adsListener)
        }
    }

    companion object {
        /**
         * Every load started in loadNextAd finishes here. adLoader is the instance that started
         * the load, because the companion cannot reach an outer this.
         */
        private fun handleLoadResult(
            adLoader: AdLoader,
            adPos: String,
            adsListener: AdsListener,
            context: Context,
            idList: ArrayList<AdConfig>,
            result: LoadedAd?
        ) {
            // The entry is removed before the fallback, which may start a new request that adds it
            // again.
            synchronized(adLoader.pendingRequests) {
                adLoader.pendingRequests.remove(adPos)
            }

            // A null result prefers a cached ad to the next config. The chain continues only when
            // nothing is cached.
            if (result == null) {
                val cachedAd = adLoader.findCachedAd(adPos)
                if (cachedAd != null) {
                    adsListener.onAdLoaded(cachedAd)
                } else {
                    adLoader.loadNextAd(context, adPos, idList, adsListener)
                }
            } else {
                adsListener.onAdLoaded(result)
            }
        }
    }
}
