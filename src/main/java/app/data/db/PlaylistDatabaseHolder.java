package app.data.db;

import database.RoomDatabase;

/**
 * Keeps the database together with a StreamInsertAdapter built with the argument 3.
 */
public final class PlaylistDatabaseHolder {
    public final RoomDatabase database;
    public final StreamInsertAdapter helper;

    public PlaylistDatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.helper = new StreamInsertAdapter(3);
    }
}
