package com.obletix.data.db;

import app.data.db.AppDbSchemaCallback;
import dao.DaoProvider;
import app.data.db.NotificationDao;
import app.data.db.PlaylistDatabaseHolder;
import app.data.db.PlaylistSource;
import app.data.db.SeriesStreamSource;
import app.data.db.StreamDao;
import app.data.db.StreamDatabaseMigration;
import app.data.db.VodStreamSource;

import emptycollections.EmptyItems;

import invalidation.TableInvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lazybuilders.LazyBuilder;

import lazyvalues.LazyValue;

import runtime.TypeReference;
import runtime.TypeReferences;

import sqlitehelpers.OpenHelper;

/**
 * Database implementation whose DAOs are each created lazily on first use.
 */
public final class AppDB_Impl extends AppDB {
    /**
     * The provider index selects which DAO is built, so each index must match its field and the
     * cast in its getter.
     */
    public final LazyValue streamDao = LazyBuilder.create(new DaoProvider(this, 0));

    public final LazyValue seriesStreamSource = LazyBuilder.create(new DaoProvider(this, 1));

    public final LazyValue vodStreamSource = LazyBuilder.create(new DaoProvider(this, 2));

    public final LazyValue playlistSource = LazyBuilder.create(new DaoProvider(this, 3));

    public final LazyValue notificationDao = LazyBuilder.create(new DaoProvider(this, 4));

    public final LazyValue playlistDatabaseHolder = LazyBuilder.create(new DaoProvider(this, 5));

    @Override
    public final StreamDao getLiveStreamDao() {
        return (StreamDao) streamDao.getValue();
    }

    @Override
    public final SeriesStreamSource getSeriesStreamDao() {
        return (SeriesStreamSource) seriesStreamSource.getValue();
    }

    @Override
    public final VodStreamSource getVodStreamDao() {
        return (VodStreamSource) vodStreamSource.getValue();
    }

    @Override
    public final PlaylistSource getHistoryDao() {
        return (PlaylistSource) playlistSource.getValue();
    }

    /**
     * The settings getter returns the notification DAO.
     */
    @Override
    public final NotificationDao getSettingsDao() {
        return (NotificationDao) notificationDao.getValue();
    }

    @Override
    public final PlaylistDatabaseHolder getUserDao() {
        return (PlaylistDatabaseHolder) playlistDatabaseHolder.getValue();
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        ArrayList list = new ArrayList<>();
        // Version steps 4 to 5, 5 to 6 and 9 to 10 are not listed here with explicit version
        // numbers.
        list.add(new StreamDatabaseMigration(2, 3, 4));
        list.add(new StreamDatabaseMigration(3, 4, 5));
        list.add(new StreamDatabaseMigration(6, 7, 6));
        list.add(new StreamDatabaseMigration(7, 8, 7));
        list.add(new StreamDatabaseMigration(8, 9, 8));
        // This entry uses the default constructor, unlike the others.
        list.add(new StreamDatabaseMigration());
        list.add(new StreamDatabaseMigration(10, 11, 2));
        list.add(new StreamDatabaseMigration(11, 12, 3));
        return list;
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        // The table names registered here are the ones whose changes trigger invalidation; a new
        // table must be added here too.
        return new TableInvalidationTracker(
                this,
                map,
                map1,
                "search_history",
                "playlists",
                "live_categories",
                "vod_categories",
                "series_categories",
                "live_streams",
                "vod_streams",
                "series_streams",
                "notifications");
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new AppDbSchemaCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set means no auto-migration specs are required.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        // Every DAO maps to an empty converter list, so each new DAO needs its own entry.
        LinkedHashMap map = new LinkedHashMap<>();
        TypeReference streamDaoType = TypeReferences.forClass(StreamDao.class);
        EmptyItems noConverters = EmptyItems.INSTANCE;
        map.put(streamDaoType, noConverters);
        map.put(TypeReferences.forClass(SeriesStreamSource.class), noConverters);
        map.put(TypeReferences.forClass(VodStreamSource.class), noConverters);
        map.put(TypeReferences.forClass(PlaylistSource.class), noConverters);
        map.put(TypeReferences.forClass(NotificationDao.class), noConverters);
        map.put(TypeReferences.forClass(PlaylistDatabaseHolder.class), noConverters);
        return map;
    }
}
