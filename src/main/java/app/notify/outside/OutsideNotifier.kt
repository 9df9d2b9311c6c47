/*
 * A single shared instance. cancelNotification removes this app's notification with that id
 * through the App context and does nothing if none is showing.
 */
package app.notify.outside

import androidx.core.app.NotificationManagerCompat
import com.tools.blizzard.cleaner.App

/**
 * The alert notifications; the id of each is its source's request code.
 */
class OutsideNotifier private constructor() {

    companion object {
        private val instance = OutsideNotifier()

        fun getInstance() = instance
    }

    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(App.ins).cancel(id)
    }
}
