/*
 * Holds one ad-load request so that load() can pass it to AdsManager's loadNextAd, using the
 * application context rather than appContext itself.
 */
package app.ads.fetch

import android.content.Context
import app.ads.config.AdConfig
import java.util.ArrayList

class LoadAdsCoroutine(val appContext: Context, val adPosition: String, val adConfigList: ArrayList<AdConfig>, val adsListener: AdsListener) {

    fun load() {
        AdsManager.instance.loadNextAd(
            appContext.applicationContext,
            adPosition,
            adConfigList,
            adsListener
        )
    }
}
