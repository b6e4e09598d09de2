/*
 * Builds and posts the app's notifications from static companion methods, so Java callers reach
 * them without an instance. One method only assembles a notification and wraps it in a
 * ForegroundInfo, which a WorkManager worker hands back so that WorkManager does the posting. The
 * other checks the notification permission, builds a notification that opens the loading screen
 * when tapped, and posts it itself through NotificationManagerCompat. Both use
 * NotificationCompat.Builder with a channel id given as a string literal; the builder only names
 * the channel and does not create it.
 */
package com.bumptech.glide

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import android.content.pm.ServiceInfo

import com.obletix.R
import com.obletix.activities.LoadingActivity

import java.util.UUID

/**
 * The app's notification builders (an app class, though its package is Glide's). The library
 * code once merged with them is in AppNotificationsLibrary.kt, out of the build.
 */
abstract class AppNotifications {

    companion object {
        /**
         * Builds the ongoing notification of the playlist update worker, with an action that
         * cancels the work.
         */
        @JvmStatic
        fun updateForegroundInfo(context: Context, id: UUID, title: String?): ForegroundInfo {
            val channelId = "background_update_playlists_task"
            val builder = NotificationCompat.Builder(context, channelId)
            val s = context.getString(R.string.updating_playlists)
            builder.setContentTitle(s)
            builder.setTicker(s)
            builder.setContentText(title)
            builder.setSmallIcon(R.drawable.ic_notif)
            builder.setSound(null)
            // Ongoing keeps the user from swiping the notification away while the work runs; the
            // cancel action below is the way to stop it.
            builder.setOngoing(true)

            val cancel = context.getString(android.R.string.cancel)
            // This pending intent comes from WorkManager and cancels the work with this id, so
            // tapping the action stops the worker rather than opening the app.
            val intent = WorkManager.getInstance(context).createCancelPendingIntent(id)
            builder.addAction(android.R.drawable.ic_delete, cancel, intent)

            // The constructor that takes a foreground service type is used only from API 29, where
            // service types exist; older versions get the same notification without a type.
            return if (android.os.Build.VERSION.SDK_INT >= 29) {
                // 58 is the notification id, so each call for this worker replaces the
                // notification already shown instead of adding another.
                ForegroundInfo(58, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                ForegroundInfo(58, builder.build())
            }
        }

        /**
         * Shows a push notification that opens [LoadingActivity]; does nothing without the
         * POST_NOTIFICATIONS permission.
         */
        @JvmStatic
        fun showPushNotification(
            context: Context,
            title: String?,
            message: String?,
            id: Long,
        ) {
            val channelId = "push_notif"
            val builder = NotificationCompat.Builder(context, channelId)
            // The builder is created first, but nothing is posted when the permission is missing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            val notificationManager = NotificationManagerCompat.from(context)

            // Request code 0 with FLAG_UPDATE_CURRENT makes every push notification share one
            // pending intent, and FLAG_IMMUTABLE stops the receiver from changing its extras.
            val pendingIntent = PendingIntent.getActivity(context,
                0,
                Intent(context, LoadingActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            builder.apply {
                priority = NotificationCompat.PRIORITY_MAX
                setWhen(0)
                setContentTitle(title)
                setTicker(title)
                setContentText(message)
                setSmallIcon(R.drawable.ic_notif)
                setOnlyAlertOnce(true)
                setOngoing(false)
                val favicon = BitmapFactory.decodeResource(context.resources,
                    R.mipmap.ic_launcher_foreground)
                setLargeIcon(favicon)
                setContentIntent(pendingIntent)
            }

            val notification = builder.build()
            // toInt keeps only the low 32 bits of the Long, so 4294967297 and 1 both become id 1
            // and the second notification replaces the first.
            val id32 = id.toInt()
            notificationManager.notify(id32, notification)
        }
    }
}
