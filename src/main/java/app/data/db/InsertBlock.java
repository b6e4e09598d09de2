/*
 * Runs one batch insert on a SQLite connection for LiveStreamDao, as the body it hands to
 * DBUtil.performSuspending. The kind picks the target: 0 writes the list into live_streams through
 * dao.streamInsert, and any other value writes it into live_categories through dao.categoryInsert.
 */
package app.data.db;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class InsertBlock implements Function1 {
    /**
     * LiveStreamDao passes 0 for streams and 1 for categories.
     */
    public final int kind;

    public final LiveStreamDao dao;
    /**
     * Holds LiveCategory objects, not streams, when kind is not 0.
     */
    public final List streams;
    public InsertBlock(LiveStreamDao dao, List streams, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.streams = streams;
    }
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection)obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                StreamInsertAdapter streamInsertAdapter = this.dao.streamInsert;
                List list = this.streams;
                streamInsertAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNullParameter(connection, "_connection");
        StreamInsertAdapter streamInsertAdapter = this.dao.categoryInsert;
        List list = this.streams;
        streamInsertAdapter.insert(connection, list);
        return Unit.INSTANCE;
    }

}
