package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.obletix.data.models.Notification;



/**
 * Data access for notifications. The adapter uses kind 2, the notifications table.
 */
public final class NotificationDao {
    public final RoomDatabase database;

    public final StreamInsertAdapter notificationInsert;
    public NotificationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.notificationInsert = new StreamInsertAdapter(2);
    }

    /** Stores the notification (a new id when its id is 0) and returns its row id. Runs blocking. */
    public final long insert(Notification notification) {
        return DBUtil.performBlocking(database, false, true,
                connection -> notificationInsert.insertAndReturnId(connection, notification));
    }
}
