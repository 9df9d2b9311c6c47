/*
 * The single shared instance keeps one cached ad per position in a plain HashMap; pendingRequests
 * comes from AdLoader.
 */
package app.ads.fetch

import app.ads.loader.AdLoader
import app.callbacks.LoadedAd

/** The app's one loader, with the ads kept per position until someone takes them. */
class AdsManager private constructor() : AdLoader() {
    val cache = HashMap<String, LoadedAd>()

    /** Takes the cached ad out, so it is used once. */
    override fun findCachedAd(adPos: String): LoadedAd? = cache.remove(adPos)

    companion object {
        val instance = AdsManager()
    }
}
