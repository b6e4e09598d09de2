package app.data.db;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function run against an SqlSession that writes items through one of two caches in the
 * repository.
 */
public final class PlaylistConnectionAction implements Function1 {
    // 0 inserts through queryCache, any other value through streamCache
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
        SQLiteConnection sqlSession = (SQLiteConnection) obj;
        // Only a variant of 0 selects queryCache; every other value, including a negative one,
        // falls through to streamCache.
        switch (variant) {
            case 0:
                this.repository.queryCache.insert(sqlSession, this.items);
                break;
            default:
                this.repository.streamCache.insert(sqlSession, this.items);
                break;
        }
        return Unit.INSTANCE;
    }
}
