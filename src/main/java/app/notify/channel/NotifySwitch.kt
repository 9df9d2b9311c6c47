/*
 * Writes the flag through AppState's prefs, so AppState.init must have run first.
 */
package app.notify.channel

import state.AppState

/**
 * Whether the alert notifications may show, kept in AppState's store.
 */
object NotifySwitch {
    private const val KEY = "notify_enabled"

    fun setEnabled(flag: Boolean) {
        AppState.getInstance().prefs.putBoolean(KEY, flag)
    }
}
