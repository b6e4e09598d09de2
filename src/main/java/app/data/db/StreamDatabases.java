package app.data.db;

import android.content.Context;
import com.obletix.data.db.AppDB;
import com.obletix.data.models.stream.Stream;
import java.util.Map;
import java.util.Set;

public final class StreamDatabases {
    /**
     * Any table type other than live or vod selects series_streams. Live rows sort by num, others
     * by id.
     */
    public static x5.e_2 buildStreamQuery(String tableType, int playlistId, Map filters, String categoryId) {
        je.f_2 tableInfo;
        if (tableType.equals("live")) {
            tableInfo = new je.f_2("live_streams", "num");
        } else if (tableType.equals("vod")) {
            tableInfo = new je.f_2("vod_streams", "id");
        } else {
            tableInfo = new je.f_2("series_streams", "id");
        }

        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(tableInfo.w);
        String playlistFilter = " WHERE playlistId=?";
        sb.append(playlistFilter);
        String queryStr = sb.toString();

        StringBuilder sqlBuilder = new StringBuilder(queryStr);
        if (filters != null) {
            for (Map.Entry entry : (Set<Map.Entry>) filters.entrySet()) {
                // Filter keys become column names and values become =1 or =0, so each key must
                // name a real boolean column.
                sqlBuilder.append(" AND " + ((Stream.BooleanColumns)entry.getKey()).getValue());
                sqlBuilder.append(((Boolean)entry.getValue()).booleanValue() ? "=1" : "=0");
            }
        }

        if (categoryId != null) {
            // Quoted and escaped so a category id cannot alter the statement
            sqlBuilder.append(" AND catId='" + categoryId.replace("'", "''") + "'");
        }

        StringBuilder sortClause = sqlBuilder.append(" ORDER BY " + tableInfo.x);
        sortClause.append(" ASC");

        String finalSql = sqlBuilder.toString();
        ye.j.d("toString(...)", finalSql);
        // playlistId is the only bound argument, matching the one placeholder.
        Integer[] bindArgs = {playlistId};
        return new x5.e_2(finalSql, 2, bindArgs);
    }

    /**
     * Creates the database once per process and caches it on AppDB.instance; the application
     * context is used so no activity is held.
     */
    public final AppDB getDatabase(Context context) {
        ye.j.e("context", context);
        AppDB db = AppDB.instance;
        if (db == null) {
            // The cached instance is not read again inside the lock, so two callers can each build
            // a database.
            synchronized (this) {
                Context appContext = context.getApplicationContext();
                ye.j.d("getApplicationContext(...)", appContext);
                t4.s_2 builder = va.t1_2.j(appContext, AppDB.class, "stream_data");
                builder.a(AppDB.MIGRATION_4_5, AppDB.MIGRATION_5_6);
                t4.v_2 newDb = builder.b();
                AppDB.instance = (AppDB)newDb;
                db = (AppDB)newDb;
            }
            return db;
        }
        return db;
    }
}
