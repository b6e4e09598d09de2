package app.data.db;

import roomdb.Database;

/**
 * Data access for notifications. The adapter uses kind 2, the notifications table.
 */
public final class NotificationDao {
    public final Database database;

    public final StreamInsertAdapter notificationInsert;
    public NotificationDao(Database roomDatabase) {
        this.database = roomDatabase;
        this.notificationInsert = new StreamInsertAdapter(2);
    }
}
