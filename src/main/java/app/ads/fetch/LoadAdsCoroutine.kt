package app.ads.fetch

import android.content.Context
import app.ads.config.ActionConfig
import java.util.ArrayList

class LoadAdsCoroutine(val appContext: Context, val adPosition: String, val adConfigList: ArrayList<ActionConfig>, val adsListener: ActionSink) {

    /**
     * Hands the loader the application context rather than the caller's own context.
     */
    fun load() {
        AdsManager.instance.loadNextAd(
            appContext.applicationContext,
            adPosition,
            adConfigList,
            adsListener
        )
    }
}
