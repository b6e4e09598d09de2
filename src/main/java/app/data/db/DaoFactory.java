package app.data.db;

import com.obletix.data.db.AppDB_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Creates a dao on demand; kind picks the type, and any unlisted kind yields the search history
 * DAO.
 */
public final class DaoFactory implements Function0 {
    public final int kind;
    public final AppDB_Impl impl;

    public DaoFactory(AppDB_Impl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return new PlaylistDaoImpl(this.impl);
            case 1: return new SeriesStreamRepository(this.impl);
            case 2: return new VodStreamDao(this.impl);
            case 3: return new NotificationDao(this.impl);
            case 4: return new LiveStreamDao(this.impl);
            default: return new PlaylistDatabaseHolder(this.impl);
        }
    }
}
