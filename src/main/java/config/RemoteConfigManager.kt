/*
 * Created once through the companion. Its init registers in-app defaults for the four ad
 * positions, and fetched values override them once activated.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote Config, whose defaults ship each ad position's configs: a JSON list of AdConfig fields. */
class RemoteConfigManager private constructor() {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // setDefaultsAsync returns a task that is not awaited here. in_loading lists two configs,
        // op then in, and AdManager.request keeps that order when it builds its AdConfig list.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "in_loading" to """[{"id":"op","network":"admob","adUnitId":"ca-app-pub-3940256099942544/9257395921"},""" +
                    """{"id":"in","network":"admob","adUnitId":"ca-app-pub-3940256099942544/1033173712"}]""",
                "in_clean" to """[{"id":"in","network":"admob","adUnitId":"ca-app-pub-3940256099942544/1033173712"}]""",
                "na_home" to """[{"id":"na","network":"admob","adUnitId":"ca-app-pub-3940256099942544/2247696110"}]""",
                "na_result" to """[{"id":"na","network":"admob","adUnitId":"ca-app-pub-3940256099942544/2247696110"}]"""
            )
        )
    }

    companion object {
        val instance = RemoteConfigManager()
    }
}
