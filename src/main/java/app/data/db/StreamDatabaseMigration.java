/*
 * Carries the schema changes that upgrade the stream database, one change per instance, chosen by
 * variant. Room calls migrate with the version pair given to the constructor. The connection
 * overload holds the SQL for variants 2 to 9 and the SupportSQLiteDatabase overload holds variants
 * 0 and 1; each overload passes any other variant to Migration's own implementation. Most table
 * changes follow SQLite's rebuild sequence: create a `_new_` table with the target layout, copy
 * the rows across by named column, drop the old table, then rename the new one into its place.
 */
package app.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.driver.SupportSQLiteConnection;

import kotlin.jvm.internal.Intrinsics;

public final class StreamDatabaseMigration extends Migration {
    /**
     * Selects the switch branch in both migrate overloads. It is independent of the version pair,
     * so whoever builds an instance must pair each variant with the versions its SQL belongs to.
     */
    public final int variant;

    /**
     * Accepts any variant with any version range; nothing here checks that they agree.
     */
    public StreamDatabaseMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    /**
     * Preset for the 9 to 10 step, which runs branch 9, the live_streams rebuild.
     */
    public StreamDatabaseMigration() {
        super(9, 10);
        this.variant = 9;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // Each branch null-checks the connection first, so a null connection throws before any SQL
        // runs.
        switch (this.variant) {
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The query text is the primary key, so each distinct string is stored once. IF
                // NOT EXISTS turns the step into a no-op when the table already exists.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // SQLite cannot change a primary key in place, so series_streams is rebuilt around
                // the composite key (id, playlistId).
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `isWatched` INTEGER NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
                // Columns are named on both sides, so values move by name rather than by position.
                // Two old rows sharing both id and playlistId would violate the new key and make
                // this insert fail.
                SQLite.execSQL(connection, "INSERT INTO `_new_series_streams` (`id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`isWatched`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`isWatched`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition` FROM `series_streams`");
                // The old table has to be dropped before the rename, because its name stays taken
                // until then.
                SQLite.execSQL(connection, "DROP TABLE `series_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_series_streams` RENAME TO `series_streams`");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // vod_streams is rebuilt keyed on id alone, so rows from different playlists
                // cannot share an id; a duplicate id in the old table makes the copy fail.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_vod_streams` (`id` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `playlistId` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "INSERT INTO `_new_vod_streams` (`id`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`playlistId`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`playlistId`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `vod_streams`");
                SQLite.execSQL(connection, "DROP TABLE `vod_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_vod_streams` RENAME TO `vod_streams`");
                break;
            case 5:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // A NOT NULL column added to a populated table needs a default, so every existing
                // playlist row gets 1 in both new columns.
                SQLite.execSQL(connection, "ALTER TABLE `playlists` ADD COLUMN `savedVodCategoryIndex` INTEGER NOT NULL DEFAULT 1");
                SQLite.execSQL(connection, "ALTER TABLE `playlists` ADD COLUMN `savedSeriesCategoryIndex` INTEGER NOT NULL DEFAULT 1");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // All three stream tables are rebuilt with no primary key at all, so after this
                // step rows with the same id and playlist may coexist.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "INSERT INTO `_new_live_streams` (`id`,`playlistId`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `live_streams`");
                SQLite.execSQL(connection, "DROP TABLE `live_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_live_streams` RENAME TO `live_streams`");
                // The vod rebuild moves playlistId next to id; because both sides of the copy name
                // their columns, the new order does not shift any value.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_vod_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "INSERT INTO `_new_vod_streams` (`id`,`playlistId`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `vod_streams`");
                SQLite.execSQL(connection, "DROP TABLE `vod_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_vod_streams` RENAME TO `vod_streams`");
                // Here plot, cast, director, genre, releaseDate, lastModified and rating become
                // NOT NULL, so an old series row holding NULL in any of them makes the following
                // copy fail.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT NOT NULL, `cast` TEXT NOT NULL, `director` TEXT NOT NULL, `genre` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `rating` TEXT NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "INSERT INTO `_new_series_streams` (`id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `series_streams`");
                SQLite.execSQL(connection, "DROP TABLE `series_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_series_streams` RENAME TO `series_streams`");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Repeats the three rebuilds of variant 6, but with the composite key (id,
                // playlistId) on each table. Duplicate pairs left over from the unkeyed layout
                // make the matching INSERT fail with a constraint error.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
                SQLite.execSQL(connection, "INSERT INTO `_new_live_streams` (`id`,`playlistId`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `live_streams`");
                SQLite.execSQL(connection, "DROP TABLE `live_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_live_streams` RENAME TO `live_streams`");
                // The vod and series steps below follow the same create, copy, drop and rename
                // order, one table at a time.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_vod_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
                SQLite.execSQL(connection, "INSERT INTO `_new_vod_streams` (`id`,`playlistId`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`isAdult`,`containerExtension`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `vod_streams`");
                SQLite.execSQL(connection, "DROP TABLE `vod_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_vod_streams` RENAME TO `vod_streams`");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT NOT NULL, `cast` TEXT NOT NULL, `director` TEXT NOT NULL, `genre` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `rating` TEXT NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
                SQLite.execSQL(connection, "INSERT INTO `_new_series_streams` (`id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isWatched`,`isHidden`,`lastStopPosition` FROM `series_streams`");
                SQLite.execSQL(connection, "DROP TABLE `series_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_series_streams` RENAME TO `series_streams`");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The new column is nullable with a NULL default, so existing live rows read as
                // having no saved size mode.
                SQLite.execSQL(connection, "ALTER TABLE `live_streams` ADD COLUMN `videoSizeMode` INTEGER DEFAULT NULL");
                break;
            case 9:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The rebuilt live_streams moves videoSizeMode forward and leaves out isWatched.
                // Because the copy names only the kept columns, the watched flags of live rows are
                // discarded.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `videoSizeMode` INTEGER, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
                SQLite.execSQL(connection, "INSERT INTO `_new_live_streams` (`id`,`playlistId`,`videoSizeMode`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition`) SELECT `id`,`playlistId`,`videoSizeMode`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition` FROM `live_streams`");
                SQLite.execSQL(connection, "DROP TABLE `live_streams`");
                SQLite.execSQL(connection, "ALTER TABLE `_new_live_streams` RENAME TO `live_streams`");
                if (connection instanceof SupportSQLiteConnection) {
                    Intrinsics.checkNotNullParameter(((SupportSQLiteConnection)connection).getDb(), "db");
                }
                break;
            default:
                // Variants with no branch here, including 0 and 1, go to Migration's own
                // implementation.
                super.migrate(connection);
        }
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "db");
                // There is no WHERE clause, so all four saved indices are reset to 0 on every
                // playlist.
                db.execSQL("UPDATE playlists SET savedLiveStreamIndex=0, savedLiveCategoryIndex=0, savedVodCategoryIndex=0, savedSeriesCategoryIndex=0");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(db, "db");
                // The three provider columns are nullable and have no default, so existing
                // playlists hold NULL in each.
                db.execSQL("ALTER TABLE playlists ADD COLUMN provider_id INTEGER");
                db.execSQL("ALTER TABLE playlists ADD COLUMN provider_name TEXT");
                db.execSQL("ALTER TABLE playlists ADD COLUMN provider_icon TEXT");
                break;
            default:
                // Variants 2 to 9 reach the base class here, since their SQL lives in the
                // connection overload.
                super.migrate(db);
        }
    }
}
