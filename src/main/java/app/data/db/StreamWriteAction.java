package app.data.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one batch write of items through the dao on a given connection; branch 0 uses the category
 * insert adapter, any other value the stream insert adapter.
 */
public final class StreamWriteAction implements Function1 {
    public final int branch;
    public final VodStreamDao dao;
    public final List items;

    public StreamWriteAction(VodStreamDao dao, List items, int branch) {
        this.branch = branch;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (branch) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.dao.categoryInsert.insert(connection, this.items);
                break;
            default:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.dao.streamInsert.insert(connection, this.items);
        }

        // The result value is ignored by callers; only the side effect of the write matters.
        return Unit.INSTANCE;
    }
}
