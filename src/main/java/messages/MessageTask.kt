package messages

import app.data.UserPrefsStore
import com.bumptech.glide.AppNotifications
import com.obletix.data.db.AppDB
import com.obletix.data.models.Notification
import com.obletix.services.Messaging

/**
 * Stores a push message as a Notification row and shows it on the "push_notif" channel.
 * Messaging launches it on the default dispatcher; the argument of [invoke] is not used.
 */
class MessageTask(val messaging: Messaging, val title: String, val body: String) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        storeNotification(messaging, title, body)
        // Returns Unit, not null, on completion.
        return Unit
    }

    private suspend fun storeNotification(messaging: Messaging, subject: String, body: String) {
        val dao = AppDB.getInstance(messaging).notificationDao()
        val notification = Notification()
        notification.title = subject
        notification.body = body
        // Arrival time in wall-clock milliseconds, not the sending time.
        notification.receiveTime = System.currentTimeMillis()
        // The new row's id goes with the system notification.
        val id = dao.insert(notification)
        // The row is kept in any case; the system notification only while the user allows them.
        if (UserPrefsStore(messaging).getPreferences().allowNotifications) {
            AppNotifications.showPushNotification(messaging, subject, body, id)
        }
    }
}
