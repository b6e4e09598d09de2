/*
 * Stores and lists search-history queries on a Room database, running each call blocking on the
 * calling thread through DBUtil.performBlocking; insert writes through one shared adapter inside a
 * transaction, and getAll reads without one.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import com.obletix.data.models.SearchItem;

import kotlin.Unit;


public final class PlaylistDatabaseHolder {
    public final RoomDatabase database;
    public final StreamInsertAdapter helper;

    public PlaylistDatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.helper = new StreamInsertAdapter(3);
    }

    /** Records a search query; a query already stored is kept once. Runs blocking. */
    public final void insert(SearchItem searchItem) {
        DBUtil.performBlocking(database, false, true, connection -> {
            helper.insert(connection, searchItem);
            return Unit.INSTANCE;
        });
    }

    /** Every stored search query. Runs blocking. */
    public final java.util.List<SearchItem> getAll() {
        // Reads the query column with getText and no NULL check, so every stored row must have a
        // query.
        return DBUtil.performBlocking(database, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM search_history", statement -> new SearchItem(
                        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "query")))));
    }
}
