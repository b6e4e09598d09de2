/*
 * Room database implementation for AppDB: it hands out lazily built data access objects, lists the
 * automatic migrations, and registers nine tables with the invalidation tracker and with
 * clearAllTables. Schema creation and opening go through AppDbSchemaCallback, which receives this
 * database. Each DAO getter casts the value of its own lazy field, so a DAO is created on first
 * request and the same instance is returned afterwards.
 */
package com.obletix.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.data.db.AppDbSchemaCallback;
import app.data.db.DaoFactory;
import app.data.db.NotificationDao;
import app.data.db.PlaylistDatabaseHolder;
import app.data.db.PlaylistSource;
import app.data.db.SeriesStreamSource;
import app.data.db.StreamDao;
import app.data.db.StreamDatabaseMigration;
import app.data.db.VodStreamSource;

import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


public final class AppDB_Impl extends AppDB {
    /**
     * Each lazy wraps a DaoFactory given this database and a distinct int; Kotlin's default lazy
     * is synchronized, so concurrent first calls still build one instance.
     */
    public final Lazy streamDao = LazyKt.lazy(new DaoFactory(this, 4));

    public final Lazy seriesStreamSource = LazyKt.lazy(new DaoFactory(this, 1));

    public final Lazy vodStreamSource = LazyKt.lazy(new DaoFactory(this, 2));

    public final Lazy playlistSource = LazyKt.lazy(new DaoFactory(this, 0));

    public final Lazy notificationDao = LazyKt.lazy(new DaoFactory(this, 3));

    public final Lazy searchItemDao = LazyKt.lazy(new DaoFactory(this, 5));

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
    public final PlaylistSource getPlaylistDao() {
        return (PlaylistSource) playlistSource.getValue();
    }

    @Override
    public final NotificationDao getNotificationDao() {
        return (NotificationDao) notificationDao.getValue();
    }

    @Override
    public final PlaylistDatabaseHolder getSearchItemDao() {
        return (PlaylistDatabaseHolder) searchItemDao.getValue();
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // Entries are returned in the order added; the map of specs is not read, since no spec
        // classes are required.
        ArrayList<Migration> list = new ArrayList<>();
        list.add(new StreamDatabaseMigration(2, 3, 4));
        list.add(new StreamDatabaseMigration(3, 4, 5));
        list.add(new StreamDatabaseMigration(6, 7, 6));
        list.add(new StreamDatabaseMigration(7, 8, 7));
        list.add(new StreamDatabaseMigration(8, 9, 8));
        // The one entry built with the no-argument constructor.
        list.add(new StreamDatabaseMigration());
        list.add(new StreamDatabaseMigration(10, 11, 2));
        list.add(new StreamDatabaseMigration(11, 12, 3));
        return list;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps tell the tracker there are no shadow tables and no views; only the
        // listed table names are observed.
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        // The same nine names, in the same order, are cleared by clearAllTables; a table added to
        // one list belongs in the other too.
        return new InvalidationTracker(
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
    public final RoomOpenDelegate createOpenDelegate() {
        // A new delegate is built each time one is requested.
        return new AppDbSchemaCallback(this);
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty set: no automatic migration needs a spec class.
        return new LinkedHashSet<>();
    }

    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Every DAO maps to one shared empty list, as none of them declares type converters.
        LinkedHashMap<KClass<?>, List<KClass<?>>> map = new LinkedHashMap<>();
        KClass streamDaoType = Reflection.getOrCreateKotlinClass(StreamDao.class);
        List<KClass<?>> noConverters = CollectionsKt.emptyList();
        map.put(streamDaoType, noConverters);
        map.put(Reflection.getOrCreateKotlinClass(SeriesStreamSource.class), noConverters);
        map.put(Reflection.getOrCreateKotlinClass(VodStreamSource.class), noConverters);
        map.put(Reflection.getOrCreateKotlinClass(PlaylistSource.class), noConverters);
        map.put(Reflection.getOrCreateKotlinClass(NotificationDao.class), noConverters);
        map.put(Reflection.getOrCreateKotlinClass(PlaylistDatabaseHolder.class), noConverters);
        return map;
    }

    /** Opens the invalidation tracker on the first connection (called from the open delegate). */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        // Hands the connection straight to RoomDatabase's internal tracker set-up.
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        // false tells Room there are no foreign keys to switch off while the tables are emptied.
        performClear(false, "search_history", "playlists", "live_categories", "vod_categories",
                "series_categories", "live_streams", "vod_streams", "series_streams", "notifications");
    }
}
