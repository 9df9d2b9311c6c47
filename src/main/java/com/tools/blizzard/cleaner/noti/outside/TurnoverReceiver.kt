/*
 * Turns the alert's action broadcast into a LoadingActivity launch with the same dest and source,
 * after cancelling that source's notification and switching notifications off through
 * NotifySwitch.
 */
package com.tools.blizzard.cleaner.noti.outside

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.notify.channel.NotifySwitch
import app.notify.outside.OutsideNotifier
import com.tools.blizzard.cleaner.App
import com.tools.blizzard.cleaner.ui.other.LoadingActivity

class TurnoverReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var dest = intent?.getStringExtra("dest") ?: ""
        // An empty or absent dest returns here, before anything is cancelled or disabled.
        if (dest.isEmpty()) {
            return
        }
        val source = intent?.getIntExtra("source", 0) ?: 0

        // 取消显示
        OutsideNotifier.getInstance().cancelNotification(source)
        // 暂时停止
        NotifySwitch.setEnabled(false)
        val jumper = Intent(App.ins, LoadingActivity::class.java)
        // NEW_TASK is required because the launch uses the application context, not an activity.
        jumper.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        jumper.putExtra("source", source)
        jumper.putExtra("dest", dest)
        ContextCompat.startActivity(App.ins, jumper, null);
    }

}
