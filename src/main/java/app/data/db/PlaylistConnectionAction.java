package app.data.db;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function run against a connection that writes items through one of two insert adapters in the
 * repository.
 */
public final class PlaylistConnectionAction implements Function1 {
    // 0 inserts through categoryInsert, any other value through streamInsert
    public final int variant;
    public final SeriesStreamRepository repository;
    public final List items;

    public PlaylistConnectionAction(SeriesStreamRepository seriesStreamRepository, List list, int variant) {
        this.variant = variant;
        this.repository = seriesStreamRepository;
        this.items = list;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Only a variant of 0 selects categoryInsert; every other value, including a negative one,
        // falls through to streamInsert.
        switch (variant) {
            case 0:
                this.repository.categoryInsert.insert(connection, this.items);
                break;
            default:
                this.repository.streamInsert.insert(connection, this.items);
                break;
        }
        return Unit.INSTANCE;
    }
}
