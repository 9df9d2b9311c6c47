/*
 * Cancels the notification whose id is the source extra, then finishes immediately without setting
 * any content.
 */
package com.tools.blizzard.cleaner.noti.outside

import android.app.Activity
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat

class TempNotifyActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent?.getIntExtra("source", -1) ?: 0
        // Only positive ids are cancelled; a missing extra (-1) or a null intent (0) does nothing.
        if (source > 0) {
            NotificationManagerCompat.from(this).cancel(source)
        }
        finish()
    }

}
