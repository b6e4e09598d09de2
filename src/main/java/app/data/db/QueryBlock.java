/*
 * Runs a prepared read on a SQLite connection and returns every result row as a list, as the body
 * passed to DBUtil. The kind picks the row reader: 0 builds LiveStream objects with
 * LiveStreamDao.readLiveStream, 1 uses SeriesStreamRepository.fromCursor, and any other value uses
 * VodStreamDao.readVodStream.
 */
package app.data.db;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class QueryBlock implements Function1 {
    public final int kind;

    public final String query;
    public final RoomRawQuery runner;
    public QueryBlock(String query, RoomRawQuery queryHolder, Object dao, int kind) {
        this.kind = kind;
        this.query = query;
        this.runner = queryHolder;
    }
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        RoomRawQuery queryHolder = this.runner;
        String query = this.query;
        SQLiteConnection connection = (SQLiteConnection)obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                SQLiteStatement cursor = connection.prepare(query);
                ArrayList arrayList;
                try {
                    // The binding function fills the placeholders before the first step; stepping
                    // first would run the query with its parameters still unbound, which SQLite
                    // treats as NULL.
                    queryHolder.getBindingFunction().invoke(cursor);
                    arrayList = new ArrayList();
                    // step returns false after the last row, so an empty result gives an empty
                    // list, not null.
                    while (cursor.step()) {
                        arrayList.add(LiveStreamDao.readLiveStream(cursor));
                    }
                } finally {
                    // Closing in finally frees the statement even when binding or a row reader
                    // throws, and the exception still propagates.
                    cursor.close();
                }
                return arrayList;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                SQLiteStatement cursor = connection.prepare(query);
                ArrayList arrayList;
                try {
                    queryHolder.getBindingFunction().invoke(cursor);
                    arrayList = new ArrayList();
                    while (cursor.step()) {
                        arrayList.add(SeriesStreamRepository.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        }
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement cursor = connection.prepare(query);
        ArrayList arrayList;
        try {
            queryHolder.getBindingFunction().invoke(cursor);
            arrayList = new ArrayList();
            while (cursor.step()) {
                arrayList.add(VodStreamDao.readVodStream(cursor));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }
}
