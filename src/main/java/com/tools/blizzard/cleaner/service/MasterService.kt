/*
 * Runs as a started foreground service. onCreate makes the low-importance channel, builds an
 * ongoing notification whose tap reopens LoadingActivity, and promotes the service with it.
 * Binding is refused, since onBind returns null.
 */
package com.tools.blizzard.cleaner.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.eva.scaner.android.R
import com.tools.blizzard.cleaner.noti.outside.OutSource
import com.tools.blizzard.cleaner.ui.other.LoadingActivity

/**
 * Keeps the resident notification in the foreground; a tap opens LoadingActivity with the Notify
 * source.
 */
class MasterService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // One number serves as the notification id, the PendingIntent request code and the source
        // extra, so the three stay in step.
        val id = OutSource.Notify.requestCode
        val channel = NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName(getString(R.string.notify_channel))
            .build()
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
        val open = Intent(this, LoadingActivity::class.java).putExtra("source", id)
        // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier PendingIntent, and
        // FLAG_IMMUTABLE is required from Android 12 on.
        val tap = PendingIntent.getActivity(
            this, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle(getString(R.string.notify_title))
            .setContentText(getString(R.string.notify_text))
            .setContentIntent(tap)
            .setOngoing(true)
            .build()
        // startForeground rejects id 0, so Notify's request code must not be 0.
        startForeground(id, notification)
    }

    companion object {
        private const val CHANNEL = "resident"
    }
}
