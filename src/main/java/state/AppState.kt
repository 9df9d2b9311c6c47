/*
 * A single shared instance whose prefs is set by init, so init must run before any read or write,
 * or the lateinit access throws.
 */
package state

import com.tencent.mmkv.MMKV

/**
 * The app's settings, kept in one MMKV store.
 */
class AppState private constructor() {

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance() = instance
    }

    lateinit var prefs: MMKV

    val agreedKey = "agreed"
    val keyLastBattery = "last_battery"
    val keyLastBoost = "last_boost"
    val keyLastCool = "last_cool"
    private val keyLastClean = "last_clean"

    fun init() {
        prefs = MMKV.defaultMMKV()
    }

    var lastCleanTime: Long
        get() = prefs.getLong(keyLastClean, 0L)
        set(value) { prefs.putLong(keyLastClean, value) }

    /**
     * Each of these reads 0 until a time is stored under its key.
     */
    fun batteryLastTime() = prefs.getLong(keyLastBattery, 0L)

    fun boostLastTime() = prefs.getLong(keyLastBoost, 0L)

    fun cpuLastTime() = prefs.getLong(keyLastCool, 0L)
}
