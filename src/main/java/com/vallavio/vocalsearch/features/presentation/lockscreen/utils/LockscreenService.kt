/*
 * Runs as a started, not bound, foreground service. Each start command ensures the notification
 * channel exists, builds a low-importance notification, and moves the service to the foreground
 * with it. The companion's constants fix the channel id and the notification id.
 */
package com.vallavio.vocalsearch.features.presentation.lockscreen.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import io.mobitech.lockscreen.browser.R

/**
 * Keeps the app running in the foreground in lock-screen mode, with a notification of its own.
 */
class LockscreenService : Service() {

    /**
     * Binding is refused, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Creating a channel whose id already exists makes no second channel, so repeating this on
        // every start adds nothing.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.lock_screen_channel),
                NotificationManager.IMPORTANCE_LOW
            )
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.lock_screen_running))
            .build()
        // Every start reuses NOTIFICATION_ID, so the one notification is replaced rather than
        // stacked.
        startForeground(NOTIFICATION_ID, notification)
        // If the system kills the service, it restarts it later with a null intent, which
        // onStartCommand accepts.
        return START_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "lock_screen"
        private const val NOTIFICATION_ID = 1
    }
}
