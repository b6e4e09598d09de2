/*
 * Builds the filtered stream queries and holds the single Room database instance. buildStreamQuery
 * turns a stream kind, a playlist id, boolean flag filters and an optional category into one
 * SELECT, with the playlist id as its only bound argument. getDatabase creates the AppDB once and
 * stores it in AppDB.instance for later callers.
 */
package app.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.obletix.data.db.AppDB;
import com.obletix.data.models.stream.Stream;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StreamDatabases {
    public static SimpleSQLiteQuery buildStreamQuery(String tableType, int playlistId, Map filters, String categoryId) {
        Pair<String, String> tableInfo;
        // Any kind other than "live" or "vod" selects series_streams. Live rows sort by num and
        // the others by id; a null kind throws on equals.
        if (tableType.equals("live")) {
            tableInfo = new Pair<>("live_streams", "num");
        } else if (tableType.equals("vod")) {
            tableInfo = new Pair<>("vod_streams", "id");
        } else {
            tableInfo = new Pair<>("series_streams", "id");
        }

        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(tableInfo.getFirst());
        String playlistFilter = " WHERE playlistId=?";
        sb.append(playlistFilter);
        String queryStr = sb.toString();

        StringBuilder sqlBuilder = new StringBuilder(queryStr);
        if (filters != null) {
            // Each flag adds AND column=1 or =0 in map iteration order. For example, ("vod", 3,
            // {flag→true}, "7") gives SELECT * FROM vod_streams WHERE playlistId=? AND column=1
            // AND catId='7' ORDER BY id ASC, with 3 bound. A null Boolean in the map throws when
            // unboxed.
            for (Map.Entry entry : (Set<Map.Entry>) filters.entrySet()) {
                sqlBuilder.append(" AND " + ((Stream.BooleanColumns)entry.getKey()).getValue());
                sqlBuilder.append(((Boolean)entry.getValue()).booleanValue() ? "=1" : "=0");
            }
        }

        if (categoryId != null) {
            // Quoted and escaped so a category id cannot alter the statement
            sqlBuilder.append(" AND catId='" + categoryId.replace("'", "''") + "'");
        }

        StringBuilder sortClause = sqlBuilder.append(" ORDER BY " + tableInfo.getSecond());
        sortClause.append(" ASC");

        String finalSql = sqlBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(finalSql, "toString(...)");
        Integer[] bindArgs = {playlistId};
        return new SimpleSQLiteQuery(finalSql, bindArgs);
    }

    public final AppDB getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppDB db = AppDB.instance;
        if (db == null) {
            // The lock is this object, so callers must share one StreamDatabases for the second
            // check to keep them apart.
            synchronized (this) {
                // Read again under the lock, so only the first caller builds the database
                db = AppDB.instance;
                if (db != null) {
                    return db;
                }
                Context appContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                RoomDatabase.Builder<AppDB> builder = Room.databaseBuilder(appContext, AppDB.class, "stream_data");
                builder.addMigrations(AppDB.MIGRATION_4_5, AppDB.MIGRATION_5_6);
                AppDB newDb = builder.build();
                AppDB.instance = newDb;
                db = newDb;
            }
            return db;
        }
        return db;
    }
}
