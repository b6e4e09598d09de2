/*
 * Runs one of twenty fixed SQL statements for a single playlist, chosen by queryKind, against the
 * SqlSession handed to invoke, and returns what that statement produces. Live, series and VOD data
 * each get category lists, per-category stream counts, counts of favorites or resumable items, and
 * deletes of their category and stream rows; one kind loads the playlist row itself and rebuilds
 * its nested auth and provider objects from flattened columns. Every branch casts the argument to
 * SqlSession, binds playlistId as the only parameter, reads the cursor, and closes it in a finally
 * block whether reading succeeds or throws. Any throwable from a branch is thrown on unchanged
 * through rethrow.
 */
package app.data.db;

import app.sql.SqlRowCursor;
import app.sql.SqlSession;
import checks.NullChecks;
import com.google.gson.Gson;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.PlaylistProvider;
import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;
import com.obletix.data.models.stream.Category;
import com.obletix.data.models.stream.StreamsCountForCategory;
import com.obletix.data.models.stream.live.LiveCategory;
import com.obletix.data.models.stream.series.SeriesCategory;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodCategory;
import com.obletix.data.models.stream.vod.VodStream;

import core.Unit;
import dbutil.StatementColumns;
import functions.Function1;
import reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is a one-shot query whose two final fields decide everything invoke does, so the
 * same object can be passed around and invoked once a connection is at hand. The result type
 * depends on queryKind: a List of models, an Integer count, a single Playlist or null, or
 * Unit.INSTANCE for deletes.
 */
public final class PlaylistDataQuery implements Function1 {
    // Selects which statement invoke() runs against the playlist.
    public final int queryKind;
    /**
     * Bound as parameter 1 of every statement; for kind 5 it is matched against playlists.id,
     * while every other kind matches it against the playlistId column of a content table.
     */
    public final int playlistId;

    /**
     * The argument must be a SqlSession, since each branch casts it without an instanceof check,
     * so any other type fails with ClassCastException, which is then rethrown unchanged through
     * rethrow.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Mapping of kinds: 0, 8 and 15 list live, series and VOD categories; 4, 7 and 14 give
            // per-category counts; 1, 9 and 16 count favorites; 6, 13, 10 and 17 count or list
            // resumable items; 2, 3, 11, 12 and 18 delete; 5 loads the playlist; anything else
            // deletes VOD categories.
            switch (this.queryKind) {
                case 0:
                    int i = this.playlistId;
                    SqlSession connection = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection);
                    // The table alias lc is not referenced anywhere else in the statement, so the
                    // SELECT * columns are exactly the live_categories columns looked up below.
                    SqlRowCursor _stmt = connection.query("SELECT * FROM live_categories AS lc WHERE playlistId=?");
                    try {
                        // Parameters are 1-based, so index 1 fills the single placeholder; the int
                        // playlistId widens to long without change.
                        _stmt.bindLong(1, i);
                        // Positions are resolved once, before any row is read, so the loop reuses
                        // the same six indices for every row.
                        int _columnIndexOfId = StatementColumns.columnIndex(_stmt, "id");
                        int _columnIndexOfCategoryId = StatementColumns.columnIndex(_stmt, "categoryId");
                        int _columnIndexOfName = StatementColumns.columnIndex(_stmt, "name");
                        int _columnIndexOfParentId = StatementColumns.columnIndex(_stmt, "parentId");
                        int _columnIndexOfPlaylistId = StatementColumns.columnIndex(_stmt, "playlistId");
                        int _columnIndexOfStreamsCount = StatementColumns.columnIndex(_stmt, "streamsCount");
                        ArrayList _result = new ArrayList();
                        // The loop reads one row per true return from moveToNext and stops on the
                        // first false. An empty match gives an empty list, never null.
                        while (_stmt.moveToNext()) {
                            // Integer columns are read as long and narrowed to int; a stored value
                            // above 2147483647 would wrap by Java's narrowing rules, for example
                            // 2147483648 becomes -2147483648.
                            int id = (int) _stmt.getLong(_columnIndexOfId);
                            String categoryId = _stmt.getString(_columnIndexOfCategoryId);
                            String name = _stmt.getString(_columnIndexOfName);
                            int parentId = (int) _stmt.getLong(_columnIndexOfParentId);
                            // categoryId and name are read with getString and no isNull guard,
                            // unlike the nullable columns read in other branches.
                            Category liveCategory = new LiveCategory(id, categoryId, name, parentId);
                            // playlistId and streamsCount are not constructor arguments, so they
                            // are set afterwards on the same object before it is added to the
                            // list.
                            liveCategory.setPlaylistId((int) _stmt.getLong(_columnIndexOfPlaylistId));
                            liveCategory.setStreamsCount((int) _stmt.getLong(_columnIndexOfStreamsCount));
                            _result.add(liveCategory);
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the cursor on every path, both after the
                        // return value is computed and when a read throws.
                        _stmt.close();
                    }
                case 1:
                    int i2 = this.playlistId;
                    SqlSession connection2 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection2);
                    // COUNT with no GROUP BY yields exactly one row in SQL, with 0 when nothing
                    // matches, so the value is that count; for example three favorite live streams
                    // give Integer 3.
                    SqlRowCursor _stmt2 = connection2.query("SELECT COUNT(id) FROM live_streams WHERE isFavorite=1 AND playlistId=?");
                    try {
                        _stmt2.bindLong(1, i2);
                        // The 0 fallback covers a cursor that reports no row at all; column 0 is
                        // the only column the statement selects.
                        int _result2 = _stmt2.moveToNext() ? (int) _stmt2.getLong(0) : 0;
                        return Integer.valueOf(_result2);
                    } finally {
                        _stmt2.close();
                    }
                case 2:
                    int i3 = this.playlistId;
                    SqlSession connection3 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection3);
                    // Deletes go through the same query call as reads, so the cursor still has to
                    // be closed in finally.
                    SqlRowCursor _stmt3 = connection3.query("DELETE FROM live_categories WHERE playlistId=?");
                    try {
                        _stmt3.bindLong(1, i3);
                        // The statement is stepped once and the boolean is ignored, since a DELETE
                        // produces no rows to read; the caller gets Unit.INSTANCE rather than a
                        // row count.
                        _stmt3.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt3.close();
                    }
                // Kinds 2 and 3 are separate, so clearing both live tables for a playlist takes
                // two instances, one per kind.
                case 3:
                    int i4 = this.playlistId;
                    SqlSession connection4 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection4);
                    SqlRowCursor _stmt4 = connection4.query("DELETE FROM live_streams WHERE playlistId=?");
                    try {
                        _stmt4.bindLong(1, i4);
                        _stmt4.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt4.close();
                    }
                case 4:
                    int i5 = this.playlistId;
                    SqlSession connection5 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection5);
                    // The aliases make the two selected columns read as categoryId and
                    // streamsCount, but this branch reads them by position, 0 and 1, in SELECT
                    // order, so reordering the SELECT list would swap the values.
                    SqlRowCursor _stmt5 = connection5.query("SELECT catId as categoryId, COUNT(id) as streamsCount FROM live_streams WHERE playlistId=? GROUP BY catId");
                    try {
                        _stmt5.bindLong(1, i5);
                        ArrayList _result3 = new ArrayList();
                        while (_stmt5.moveToNext()) {
                            // In SQL, rows whose catId is NULL fall into one group, which reaches
                            // the list as a StreamsCountForCategory with a null categoryId; for
                            // example two streams with no catId give (null, 2).
                            String _tmpCategoryId = _stmt5.isNull(0) ? null : _stmt5.getString(0);
                            // COUNT never yields NULL in SQL, so column 1 is read without an
                            // isNull check.
                            int _tmpStreamsCount = (int) _stmt5.getLong(1);
                            _result3.add(new StreamsCountForCategory(_tmpCategoryId, _tmpStreamsCount));
                        }
                        return _result3;
                    } finally {
                        _stmt5.close();
                    }
                case 5:
                    int i6 = this.playlistId;
                    SqlSession connection6 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection6);
                    // At most one row is read below even if several match, because a single
                    // moveToNext is made rather than a loop.
                    SqlRowCursor _stmt6 = connection6.query("SELECT * FROM playlists WHERE id=?");
                    try {
                        _stmt6.bindLong(1, i6);
                        // Thirty-six column positions are resolved by name from SELECT *; the auth
                        // and provider columns are flattened fields that are regrouped into nested
                        // objects further down.
                        int _columnIndexOfId2 = StatementColumns.columnIndex(_stmt6, "id");
                        int _columnIndexOfName2 = StatementColumns.columnIndex(_stmt6, "name");
                        int _columnIndexOfLink = StatementColumns.columnIndex(_stmt6, "link");
                        int _columnIndexOfLoadInfoStatus = StatementColumns.columnIndex(_stmt6, "loadInfoStatus");
                        int _columnIndexOfLastUpdate = StatementColumns.columnIndex(_stmt6, "lastUpdate");
                        int _columnIndexOfLiveCount = StatementColumns.columnIndex(_stmt6, "liveCount");
                        int _columnIndexOfVodCount = StatementColumns.columnIndex(_stmt6, "vodCount");
                        int _columnIndexOfSeriesCount = StatementColumns.columnIndex(_stmt6, "seriesCount");
                        int _columnIndexOfIsDataLoaded = StatementColumns.columnIndex(_stmt6, "isDataLoaded");
                        int _columnIndexOfSavedLiveStreamIndex = StatementColumns.columnIndex(_stmt6, "savedLiveStreamIndex");
                        int _columnIndexOfSavedLiveCategoryIndex = StatementColumns.columnIndex(_stmt6, "savedLiveCategoryIndex");
                        int _columnIndexOfSavedVodCategoryIndex = StatementColumns.columnIndex(_stmt6, "savedVodCategoryIndex");
                        int _columnIndexOfSavedSeriesCategoryIndex = StatementColumns.columnIndex(_stmt6, "savedSeriesCategoryIndex");
                        int _columnIndexOfIsDefault = StatementColumns.columnIndex(_stmt6, "isDefault");
                        int _columnIndexOfHttpsPort = StatementColumns.columnIndex(_stmt6, "httpsPort");
                        int _columnIndexOfPort = StatementColumns.columnIndex(_stmt6, "port");
                        int _columnIndexOfRtmpPort = StatementColumns.columnIndex(_stmt6, "rtmpPort");
                        int _columnIndexOfServerProtocol = StatementColumns.columnIndex(_stmt6, "serverProtocol");
                        int _columnIndexOfTimeNow = StatementColumns.columnIndex(_stmt6, "timeNow");
                        int _columnIndexOfTimestampNow = StatementColumns.columnIndex(_stmt6, "timestampNow");
                        int _columnIndexOfTimezone = StatementColumns.columnIndex(_stmt6, "timezone");
                        int _columnIndexOfUrl = StatementColumns.columnIndex(_stmt6, "url");
                        int _columnIndexOfActiveConnectionsCount = StatementColumns.columnIndex(_stmt6, "activeConnectionsCount");
                        int _columnIndexOfAllowedOutputFormats = StatementColumns.columnIndex(_stmt6, "allowedOutputFormats");
                        int _columnIndexOfAuth = StatementColumns.columnIndex(_stmt6, "auth");
                        int _columnIndexOfCreatedAt = StatementColumns.columnIndex(_stmt6, "createdAt");
                        int _columnIndexOfExpDate = StatementColumns.columnIndex(_stmt6, "expDate");
                        int _columnIndexOfIsTrial = StatementColumns.columnIndex(_stmt6, "isTrial");
                        int _columnIndexOfMaxConnections = StatementColumns.columnIndex(_stmt6, "maxConnections");
                        int _columnIndexOfMessage = StatementColumns.columnIndex(_stmt6, "message");
                        int _columnIndexOfStatus = StatementColumns.columnIndex(_stmt6, "status");
                        int _columnIndexOfUsername = StatementColumns.columnIndex(_stmt6, "username");
                        int _columnIndexOfPassword = StatementColumns.columnIndex(_stmt6, "password");
                        int _columnIndexOfProviderId = StatementColumns.columnIndex(_stmt6, "provider_id");
                        int _columnIndexOfProviderName = StatementColumns.columnIndex(_stmt6, "provider_name");
                        int _columnIndexOfProviderIcon = StatementColumns.columnIndex(_stmt6, "provider_icon");
                        // Stays null when no playlist has this id, so callers of kind 5 must
                        // handle a null result.
                        Playlist _result4 = null;
                        if (_stmt6.moveToNext()) {
                            int id2 = (int) _stmt6.getLong(_columnIndexOfId2);
                            String name2 = _stmt6.getString(_columnIndexOfName2);
                            String link = _stmt6.getString(_columnIndexOfLink);
                            // The stored status string is converted by
                            // PlaylistDaoImpl.parseAccountStatus; it is read with getString and no
                            // isNull guard.
                            Playlist.AccountStatus loadInfoStatus = PlaylistDaoImpl.parseAccountStatus(_stmt6.getString(_columnIndexOfLoadInfoStatus));
                            // lastUpdate keeps SQL NULL as a null Long rather than 0, so "never
                            // updated" stays distinct from a zero timestamp.
                            Long lastUpdate = _stmt6.isNull(_columnIndexOfLastUpdate) ? null : Long.valueOf(_stmt6.getLong(_columnIndexOfLastUpdate));
                            int liveCount = (int) _stmt6.getLong(_columnIndexOfLiveCount);
                            int vodCount = (int) _stmt6.getLong(_columnIndexOfVodCount);
                            int seriesCount = (int) _stmt6.getLong(_columnIndexOfSeriesCount);
                            // Booleans are stored as integers; any nonzero value, for example 1 or
                            // 2, reads as true and only 0 reads as false.
                            boolean isDataLoaded = ((int) _stmt6.getLong(_columnIndexOfIsDataLoaded)) != 0;
                            UserAuth userAuth;
                            // All nineteen auth columns, the eight server ones and the eleven user
                            // ones, must be NULL for userAuth to be null; a single non-null
                            // column, for example only url, sends the row into the else branch.
                            if (_stmt6.isNull(_columnIndexOfHttpsPort) && _stmt6.isNull(_columnIndexOfPort) && _stmt6.isNull(_columnIndexOfRtmpPort) && _stmt6.isNull(_columnIndexOfServerProtocol) && _stmt6.isNull(_columnIndexOfTimeNow) && _stmt6.isNull(_columnIndexOfTimestampNow) && _stmt6.isNull(_columnIndexOfTimezone) && _stmt6.isNull(_columnIndexOfUrl) && _stmt6.isNull(_columnIndexOfActiveConnectionsCount) && _stmt6.isNull(_columnIndexOfAllowedOutputFormats) && _stmt6.isNull(_columnIndexOfAuth) && _stmt6.isNull(_columnIndexOfCreatedAt) && _stmt6.isNull(_columnIndexOfExpDate) && _stmt6.isNull(_columnIndexOfIsTrial) && _stmt6.isNull(_columnIndexOfMaxConnections) && _stmt6.isNull(_columnIndexOfMessage) && _stmt6.isNull(_columnIndexOfStatus) && _stmt6.isNull(_columnIndexOfUsername) && _stmt6.isNull(_columnIndexOfPassword)) {
                                userAuth = null;
                            } else {
                                // ServerInfo is null only when all eight server columns are NULL;
                                // otherwise each field keeps its own NULL as null, and
                                // timestampNow is the only one read as a number (Integer), the
                                // rest as strings. With just url set, the result is a ServerInfo
                                // whose other seven fields are null.
                                ServerInfo serverInfo = (_stmt6.isNull(_columnIndexOfHttpsPort) && _stmt6.isNull(_columnIndexOfPort) && _stmt6.isNull(_columnIndexOfRtmpPort) && _stmt6.isNull(_columnIndexOfServerProtocol) && _stmt6.isNull(_columnIndexOfTimeNow) && _stmt6.isNull(_columnIndexOfTimestampNow) && _stmt6.isNull(_columnIndexOfTimezone) && _stmt6.isNull(_columnIndexOfUrl)) ? null : new ServerInfo(_stmt6.isNull(_columnIndexOfHttpsPort) ? null : _stmt6.getString(_columnIndexOfHttpsPort), _stmt6.isNull(_columnIndexOfPort) ? null : _stmt6.getString(_columnIndexOfPort), _stmt6.isNull(_columnIndexOfRtmpPort) ? null : _stmt6.getString(_columnIndexOfRtmpPort), _stmt6.isNull(_columnIndexOfServerProtocol) ? null : _stmt6.getString(_columnIndexOfServerProtocol), _stmt6.isNull(_columnIndexOfTimeNow) ? null : _stmt6.getString(_columnIndexOfTimeNow), _stmt6.isNull(_columnIndexOfTimestampNow) ? null : Integer.valueOf((int) _stmt6.getLong(_columnIndexOfTimestampNow)), _stmt6.isNull(_columnIndexOfTimezone) ? null : _stmt6.getString(_columnIndexOfTimezone), _stmt6.isNull(_columnIndexOfUrl) ? null : _stmt6.getString(_columnIndexOfUrl));
                                UserInfo userInfo;
                                // Built from the same eleven user columns as the outer check, so
                                // UserAuth can hold a ServerInfo with a null UserInfo, or the
                                // reverse.
                                if (_stmt6.isNull(_columnIndexOfActiveConnectionsCount) && _stmt6.isNull(_columnIndexOfAllowedOutputFormats) && _stmt6.isNull(_columnIndexOfAuth) && _stmt6.isNull(_columnIndexOfCreatedAt) && _stmt6.isNull(_columnIndexOfExpDate) && _stmt6.isNull(_columnIndexOfIsTrial) && _stmt6.isNull(_columnIndexOfMaxConnections) && _stmt6.isNull(_columnIndexOfMessage) && _stmt6.isNull(_columnIndexOfStatus) && _stmt6.isNull(_columnIndexOfUsername) && _stmt6.isNull(_columnIndexOfPassword)) {
                                    userInfo = null;
                                } else {
                                    // allowedOutputFormats is stored as JSON text and parsed with
                                    // Gson into a List using the type taken from
                                    // StringListTypeToken; a NULL column passes a null string, and
                                    // Gson returns null for that, so the list field becomes null.
                                    // Every other argument keeps SQL NULL as null, and auth is the
                                    // only one read as an Integer.
                                    userInfo = new UserInfo(_stmt6.isNull(_columnIndexOfActiveConnectionsCount) ? null : _stmt6.getString(_columnIndexOfActiveConnectionsCount), (List) new Gson().fromJson(_stmt6.isNull(_columnIndexOfAllowedOutputFormats) ? null : _stmt6.getString(_columnIndexOfAllowedOutputFormats), new TypeToken<>(new StringListTypeToken().type)), _stmt6.isNull(_columnIndexOfAuth) ? null : Integer.valueOf((int) _stmt6.getLong(_columnIndexOfAuth)), _stmt6.isNull(_columnIndexOfCreatedAt) ? null : _stmt6.getString(_columnIndexOfCreatedAt), _stmt6.isNull(_columnIndexOfExpDate) ? null : _stmt6.getString(_columnIndexOfExpDate), _stmt6.isNull(_columnIndexOfIsTrial) ? null : _stmt6.getString(_columnIndexOfIsTrial), _stmt6.isNull(_columnIndexOfMaxConnections) ? null : _stmt6.getString(_columnIndexOfMaxConnections), _stmt6.isNull(_columnIndexOfMessage) ? null : _stmt6.getString(_columnIndexOfMessage), _stmt6.isNull(_columnIndexOfStatus) ? null : _stmt6.getString(_columnIndexOfStatus));
                                    // username and password are not constructor arguments, so they
                                    // are assigned on the built UserInfo afterwards.
                                    userInfo.username = _stmt6.isNull(_columnIndexOfUsername) ? null : _stmt6.getString(_columnIndexOfUsername);
                                    userInfo.password = _stmt6.isNull(_columnIndexOfPassword) ? null : _stmt6.getString(_columnIndexOfPassword);
                                }
                                // Reached whenever at least one of the nineteen columns is set, so
                                // at least one of serverInfo and userInfo is non-null here.
                                userAuth = new UserAuth(serverInfo, userInfo);
                            }
                            // The provider is null only when all three provider columns are NULL;
                            // otherwise each field keeps its own NULL as null, and provider_id is
                            // read as an Integer.
                            if (_stmt6.isNull(_columnIndexOfProviderId) && _stmt6.isNull(_columnIndexOfProviderName) && _stmt6.isNull(_columnIndexOfProviderIcon)) {
                                _result4 = new Playlist(id2, name2, link, loadInfoStatus, userAuth, lastUpdate, liveCount, vodCount, seriesCount, isDataLoaded, null);
                            } else {
                                PlaylistProvider playlistProvider = new PlaylistProvider(_stmt6.isNull(_columnIndexOfProviderId) ? null : Integer.valueOf((int) _stmt6.getLong(_columnIndexOfProviderId)), _stmt6.isNull(_columnIndexOfProviderName) ? null : _stmt6.getString(_columnIndexOfProviderName), _stmt6.isNull(_columnIndexOfProviderIcon) ? null : _stmt6.getString(_columnIndexOfProviderIcon));
                                _result4 = new Playlist(id2, name2, link, loadInfoStatus, userAuth, lastUpdate, liveCount, vodCount, seriesCount, isDataLoaded, playlistProvider);
                            }
                            // The saved indices and the default flag come from non-null integer
                            // columns read without isNull checks and are set after construction in
                            // both provider branches.
                            _result4.setSavedLiveStreamIndex((int) _stmt6.getLong(_columnIndexOfSavedLiveStreamIndex));
                            _result4.setSavedLiveCategoryIndex((int) _stmt6.getLong(_columnIndexOfSavedLiveCategoryIndex));
                            _result4.setSavedVodCategoryIndex((int) _stmt6.getLong(_columnIndexOfSavedVodCategoryIndex));
                            _result4.setSavedSeriesCategoryIndex((int) _stmt6.getLong(_columnIndexOfSavedSeriesCategoryIndex));
                            _result4.setDefault(((int) _stmt6.getLong(_columnIndexOfIsDefault)) != 0);
                        }
                        // Returns the Playlist built from the first matching row, or null when the
                        // cursor had none.
                        return _result4;
                    } finally {
                        _stmt6.close();
                    }
                case 6:
                    int i7 = this.playlistId;
                    SqlSession connection7 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection7);
                    // Counts by lastStopSeason, while kind 10's list filters on lastStopEpisode,
                    // so the count and the size of that list need not be equal.
                    SqlRowCursor _stmt7 = connection7.query("SELECT COUNT(id) FROM series_streams WHERE lastStopSeason!=0 AND playlistId=?");
                    try {
                        _stmt7.bindLong(1, i7);
                        int _result5 = _stmt7.moveToNext() ? (int) _stmt7.getLong(0) : 0;
                        return Integer.valueOf(_result5);
                    } finally {
                        _stmt7.close();
                    }
                case 7:
                    int i8 = this.playlistId;
                    SqlSession connection8 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection8);
                    // Same per-category counting as kind 4, against series_streams, with the same
                    // positional reads and null-category grouping.
                    SqlRowCursor _stmt8 = connection8.query("SELECT catId as categoryId, COUNT(id) as streamsCount FROM series_streams WHERE playlistId=? GROUP BY catId");
                    try {
                        _stmt8.bindLong(1, i8);
                        ArrayList _result6 = new ArrayList();
                        while (_stmt8.moveToNext()) {
                            String _tmpCategoryId2 = _stmt8.isNull(0) ? null : _stmt8.getString(0);
                            int _tmpStreamsCount2 = (int) _stmt8.getLong(1);
                            _result6.add(new StreamsCountForCategory(_tmpCategoryId2, _tmpStreamsCount2));
                        }
                        return _result6;
                    } finally {
                        _stmt8.close();
                    }
                case 8:
                    int i9 = this.playlistId;
                    SqlSession connection9 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection9);
                    // Same row mapping as kind 0, except each row becomes a SeriesCategory.
                    SqlRowCursor _stmt9 = connection9.query("SELECT * FROM series_categories AS sc WHERE playlistId=?");
                    try {
                        _stmt9.bindLong(1, i9);
                        int _columnIndexOfId3 = StatementColumns.columnIndex(_stmt9, "id");
                        int _columnIndexOfCategoryId2 = StatementColumns.columnIndex(_stmt9, "categoryId");
                        int _columnIndexOfName3 = StatementColumns.columnIndex(_stmt9, "name");
                        int _columnIndexOfParentId2 = StatementColumns.columnIndex(_stmt9, "parentId");
                        int _columnIndexOfPlaylistId2 = StatementColumns.columnIndex(_stmt9, "playlistId");
                        int _columnIndexOfStreamsCount2 = StatementColumns.columnIndex(_stmt9, "streamsCount");
                        ArrayList _result7 = new ArrayList();
                        while (_stmt9.moveToNext()) {
                            int id3 = (int) _stmt9.getLong(_columnIndexOfId3);
                            String categoryId2 = _stmt9.getString(_columnIndexOfCategoryId2);
                            String name3 = _stmt9.getString(_columnIndexOfName3);
                            int parentId2 = (int) _stmt9.getLong(_columnIndexOfParentId2);
                            Category seriesCategory = new SeriesCategory(id3, categoryId2, name3, parentId2);
                            seriesCategory.setPlaylistId((int) _stmt9.getLong(_columnIndexOfPlaylistId2));
                            seriesCategory.setStreamsCount((int) _stmt9.getLong(_columnIndexOfStreamsCount2));
                            _result7.add(seriesCategory);
                        }
                        return _result7;
                    } finally {
                        _stmt9.close();
                    }
                case 9:
                    int i10 = this.playlistId;
                    SqlSession connection10 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection10);
                    // As with the other COUNT kinds, the result is an Integer and falls back to 0
                    // only if the cursor yields no row.
                    SqlRowCursor _stmt10 = connection10.query("SELECT COUNT(id) FROM series_streams WHERE isFavorite=1 AND playlistId=?");
                    try {
                        _stmt10.bindLong(1, i10);
                        int _result8 = _stmt10.moveToNext() ? (int) _stmt10.getLong(0) : 0;
                        return Integer.valueOf(_result8);
                    } finally {
                        _stmt10.close();
                    }
                case 10:
                    // Kinds 10, 16, 17 and 18 run in private helpers instead of inline; their
                    // exceptions still pass through the catch below.
                    return loadSeriesResume(obj);
                case 11:
                    int i11 = this.playlistId;
                    SqlSession connection11 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection11);
                    // Clears only the category rows; the series streams are removed by kind 12.
                    SqlRowCursor _stmt11 = connection11.query("DELETE FROM series_categories WHERE playlistId=?");
                    try {
                        _stmt11.bindLong(1, i11);
                        _stmt11.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt11.close();
                    }
                case 12:
                    int i12 = this.playlistId;
                    SqlSession connection12 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection12);
                    SqlRowCursor _stmt12 = connection12.query("DELETE FROM series_streams WHERE playlistId=?");
                    try {
                        _stmt12.bindLong(1, i12);
                        _stmt12.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt12.close();
                    }
                case 13:
                    int i13 = this.playlistId;
                    SqlSession connection13 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection13);
                    // Unlike kind 17's list, this count does not filter on isWatched, so a watched
                    // item with a nonzero lastStopPosition is counted here but not listed there.
                    SqlRowCursor _stmt13 = connection13.query("SELECT COUNT(id) FROM vod_streams WHERE lastStopPosition!=0 AND playlistId=?");
                    try {
                        _stmt13.bindLong(1, i13);
                        int _result9 = _stmt13.moveToNext() ? (int) _stmt13.getLong(0) : 0;
                        return Integer.valueOf(_result9);
                    } finally {
                        _stmt13.close();
                    }
                case 14:
                    int i14 = this.playlistId;
                    SqlSession connection14 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection14);
                    // Same per-category counting as kinds 4 and 7, against vod_streams.
                    SqlRowCursor _stmt14 = connection14.query("SELECT catId as categoryId, COUNT(id) as streamsCount FROM vod_streams WHERE playlistId=? GROUP BY catId");
                    try {
                        _stmt14.bindLong(1, i14);
                        ArrayList _result10 = new ArrayList();
                        while (_stmt14.moveToNext()) {
                            String _tmpCategoryId3 = _stmt14.isNull(0) ? null : _stmt14.getString(0);
                            int _tmpStreamsCount3 = (int) _stmt14.getLong(1);
                            _result10.add(new StreamsCountForCategory(_tmpCategoryId3, _tmpStreamsCount3));
                        }
                        return _result10;
                    } finally {
                        _stmt14.close();
                    }
                case 15:
                    int i15 = this.playlistId;
                    SqlSession connection15 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection15);
                    SqlRowCursor _stmt15 = connection15.query("SELECT * FROM vod_categories AS vc WHERE playlistId=?");
                    try {
                        _stmt15.bindLong(1, i15);
                        int _columnIndexOfId4 = StatementColumns.columnIndex(_stmt15, "id");
                        int _columnIndexOfCategoryId3 = StatementColumns.columnIndex(_stmt15, "categoryId");
                        int _columnIndexOfName4 = StatementColumns.columnIndex(_stmt15, "name");
                        int _columnIndexOfParentId3 = StatementColumns.columnIndex(_stmt15, "parentId");
                        int _columnIndexOfPlaylistId3 = StatementColumns.columnIndex(_stmt15, "playlistId");
                        int _columnIndexOfStreamsCount3 = StatementColumns.columnIndex(_stmt15, "streamsCount");
                        ArrayList _result11 = new ArrayList();
                        while (_stmt15.moveToNext()) {
                            int id4 = (int) _stmt15.getLong(_columnIndexOfId4);
                            String categoryId3 = _stmt15.getString(_columnIndexOfCategoryId3);
                            String name4 = _stmt15.getString(_columnIndexOfName4);
                            int parentId3 = (int) _stmt15.getLong(_columnIndexOfParentId3);
                            // Same row mapping as kinds 0 and 8, except each row becomes a
                            // VodCategory.
                            Category vodCategory = new VodCategory(id4, categoryId3, name4, parentId3);
                            vodCategory.setPlaylistId((int) _stmt15.getLong(_columnIndexOfPlaylistId3));
                            vodCategory.setStreamsCount((int) _stmt15.getLong(_columnIndexOfStreamsCount3));
                            _result11.add(vodCategory);
                        }
                        return _result11;
                    } finally {
                        _stmt15.close();
                    }
                case 16:
                    return countFavoriteVod(obj);
                case 17:
                    return loadVodResume(obj);
                case 18:
                    return deleteVodStreams(obj);
                // Any queryKind not listed, such as 19 or -1, lands here and deletes the VOD
                // categories, so an out-of-range kind still changes data instead of failing.
                default:
                    int i16 = this.playlistId;
                    SqlSession connection16 = (SqlSession) obj;
                    NullChecks.checkParameter("_connection", connection16);
                    SqlRowCursor _stmt16 = connection16.query("DELETE FROM vod_categories WHERE playlistId=?");
                    try {
                        _stmt16.bindLong(1, i16);
                        _stmt16.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt16.close();
                    }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler that this path
            // ends, and the original throwable is what propagates.
            throw rethrow(th);
        }
    }

    /**
     * The argument order is playlistId then queryKind, the reverse of the field order, so swapped
     * ints still compile and run a different statement.
     */
    public PlaylistDataQuery(int playlistId, int queryKind) {
        this.queryKind = queryKind;
        this.playlistId = playlistId;
    }

    /**
     * Always sets kind 5, so invoke loads this playlist's row; the PlaylistDaoImpl argument is not
     * stored.
     */
    public PlaylistDataQuery(int playlistId, PlaylistDaoImpl playlistDaoImpl) {
        this.queryKind = 5;
        this.playlistId = playlistId;
    }

    /**
     * Lists VOD streams with a saved stop position that are not yet marked watched, as VodStream
     * objects with their flags and position set.
     */
    private final Object loadVodResume(Object obj) throws Exception {
        int i = this.playlistId;
        SqlSession connection = (SqlSession) obj;
        NullChecks.checkParameter("_connection", connection);
        // Both conditions must hold: a row with lastStopPosition 1200 and isWatched 1 is excluded,
        // as is one with lastStopPosition 0.
        SqlRowCursor _stmt = connection.query("SELECT * FROM vod_streams WHERE lastStopPosition != 0 AND playlistId=? AND isWatched = 0");
        try {
            _stmt.bindLong(1, i);
            int _columnIndexOfId = StatementColumns.columnIndex(_stmt, "id");
            int _columnIndexOfPlaylistId = StatementColumns.columnIndex(_stmt, "playlistId");
            int _columnIndexOfIsAdult = StatementColumns.columnIndex(_stmt, "isAdult");
            int _columnIndexOfContainerExtension = StatementColumns.columnIndex(_stmt, "containerExtension");
            int _columnIndexOfDirectSource = StatementColumns.columnIndex(_stmt, "directSource");
            int _columnIndexOfIsWatched = StatementColumns.columnIndex(_stmt, "isWatched");
            int _columnIndexOfName = StatementColumns.columnIndex(_stmt, "name");
            int _columnIndexOfAdded = StatementColumns.columnIndex(_stmt, "added");
            int _columnIndexOfCatId = StatementColumns.columnIndex(_stmt, "catId");
            int _columnIndexOfIcon = StatementColumns.columnIndex(_stmt, "icon");
            int _columnIndexOfIsFavorite = StatementColumns.columnIndex(_stmt, "isFavorite");
            int _columnIndexOfIsLocked = StatementColumns.columnIndex(_stmt, "isLocked");
            int _columnIndexOfIsHidden = StatementColumns.columnIndex(_stmt, "isHidden");
            int _columnIndexOfLastStopPosition = StatementColumns.columnIndex(_stmt, "lastStopPosition");
            ArrayList _result = new ArrayList();
            while (_stmt.moveToNext()) {
                // The id is kept as a long here, unlike the category ids, which are narrowed to
                // int.
                long id = _stmt.getLong(_columnIndexOfId);
                int playlistId = (int) _stmt.getLong(_columnIndexOfPlaylistId);
                boolean isAdult = ((int) _stmt.getLong(_columnIndexOfIsAdult)) != 0;
                // containerExtension, added, catId and icon keep SQL NULL as null, while
                // directSource and name are read without a null guard.
                String containerExtension = _stmt.isNull(_columnIndexOfContainerExtension) ? null : _stmt.getString(_columnIndexOfContainerExtension);
                String directSource = _stmt.getString(_columnIndexOfDirectSource);
                String name = _stmt.getString(_columnIndexOfName);
                String added = _stmt.isNull(_columnIndexOfAdded) ? null : _stmt.getString(_columnIndexOfAdded);
                String catId = _stmt.isNull(_columnIndexOfCatId) ? null : _stmt.getString(_columnIndexOfCatId);
                // The constructor takes icon fifth and playlistId sixth, after catId, so the
                // argument order differs from the column order used above.
                VodStream vodStream = new VodStream(id, name, added, catId, _stmt.isNull(_columnIndexOfIcon) ? null : _stmt.getString(_columnIndexOfIcon), playlistId, isAdult, containerExtension, directSource);
                vodStream.setWatched(((int) _stmt.getLong(_columnIndexOfIsWatched)) != 0);
                vodStream.setFavorite(((int) _stmt.getLong(_columnIndexOfIsFavorite)) != 0);
                vodStream.setLocked(((int) _stmt.getLong(_columnIndexOfIsLocked)) != 0);
                vodStream.setHidden(((int) _stmt.getLong(_columnIndexOfIsHidden)) != 0);
                // lastStopPosition stays a long, and because of the WHERE clause it is never 0 for
                // rows returned here.
                vodStream.setLastStopPosition(_stmt.getLong(_columnIndexOfLastStopPosition));
                _result.add(vodStream);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts favorite VOD streams as an Integer for kind 16, with the same 0 fallback as the
     * inline COUNT kinds.
     */
    private final Object countFavoriteVod(Object obj) throws Exception {
        int i = this.playlistId;
        SqlSession connection = (SqlSession) obj;
        NullChecks.checkParameter("_connection", connection);
        SqlRowCursor _stmt = connection.query("SELECT COUNT(id) FROM vod_streams WHERE isFavorite=1 AND playlistId=?");
        try {
            _stmt.bindLong(1, i);
            int _result = _stmt.moveToNext() ? (int) _stmt.getLong(0) : 0;
            return Integer.valueOf(_result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes all VOD streams of the playlist for kind 18 and returns Unit.INSTANCE; the VOD
     * categories are removed by the default branch instead.
     */
    private final Object deleteVodStreams(Object obj) throws Exception {
        int i = this.playlistId;
        SqlSession connection = (SqlSession) obj;
        NullChecks.checkParameter("_connection", connection);
        SqlRowCursor _stmt = connection.query("DELETE FROM vod_streams WHERE playlistId=?");
        try {
            _stmt.bindLong(1, i);
            // Stepped once, with the result ignored, as in the inline delete kinds.
            _stmt.moveToNext();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists series streams that have a saved stop episode, as SeriesStream objects with watch,
     * resume, icon and flag fields filled in.
     */
    private final Object loadSeriesResume(Object obj) throws Exception {
        int i = this.playlistId;
        SqlSession connection = (SqlSession) obj;
        NullChecks.checkParameter("_connection", connection);
        // Only lastStopEpisode is filtered; isWatched is read into the object but not used to
        // exclude rows, unlike the VOD resume list.
        SqlRowCursor _stmt = connection.query("SELECT * FROM series_streams WHERE lastStopEpisode != 0 AND playlistId=?");
        try {
            _stmt.bindLong(1, i);
            int _columnIndexOfId = StatementColumns.columnIndex(_stmt, "id");
            int _columnIndexOfPlaylistId = StatementColumns.columnIndex(_stmt, "playlistId");
            int _columnIndexOfCover = StatementColumns.columnIndex(_stmt, "cover");
            int _columnIndexOfPlot = StatementColumns.columnIndex(_stmt, "plot");
            int _columnIndexOfCast = StatementColumns.columnIndex(_stmt, "cast");
            int _columnIndexOfDirector = StatementColumns.columnIndex(_stmt, "director");
            int _columnIndexOfGenre = StatementColumns.columnIndex(_stmt, "genre");
            int _columnIndexOfReleaseDate = StatementColumns.columnIndex(_stmt, "releaseDate");
            int _columnIndexOfLastModified = StatementColumns.columnIndex(_stmt, "lastModified");
            int _columnIndexOfRating = StatementColumns.columnIndex(_stmt, "rating");
            int _columnIndexOfIsWatched = StatementColumns.columnIndex(_stmt, "isWatched");
            int _columnIndexOfLastStopSeason = StatementColumns.columnIndex(_stmt, "lastStopSeason");
            int _columnIndexOfLastStopEpisode = StatementColumns.columnIndex(_stmt, "lastStopEpisode");
            int _columnIndexOfName = StatementColumns.columnIndex(_stmt, "name");
            int _columnIndexOfAdded = StatementColumns.columnIndex(_stmt, "added");
            int _columnIndexOfCatId = StatementColumns.columnIndex(_stmt, "catId");
            int _columnIndexOfIcon = StatementColumns.columnIndex(_stmt, "icon");
            int _columnIndexOfIsFavorite = StatementColumns.columnIndex(_stmt, "isFavorite");
            int _columnIndexOfIsLocked = StatementColumns.columnIndex(_stmt, "isLocked");
            int _columnIndexOfIsHidden = StatementColumns.columnIndex(_stmt, "isHidden");
            int _columnIndexOfLastStopPosition = StatementColumns.columnIndex(_stmt, "lastStopPosition");
            ArrayList _result = new ArrayList();
            while (_stmt.moveToNext()) {
                long id = _stmt.getLong(_columnIndexOfId);
                // Named apart from the field playlistId because it is read per row, though the
                // WHERE clause makes it equal to the field.
                int itemPlaylistId = (int) _stmt.getLong(_columnIndexOfPlaylistId);
                String cover = _stmt.isNull(_columnIndexOfCover) ? null : _stmt.getString(_columnIndexOfCover);
                String plot = _stmt.isNull(_columnIndexOfPlot) ? null : _stmt.getString(_columnIndexOfPlot);
                String cast = _stmt.isNull(_columnIndexOfCast) ? null : _stmt.getString(_columnIndexOfCast);
                String director = _stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getString(_columnIndexOfDirector);
                String genre = _stmt.isNull(_columnIndexOfGenre) ? null : _stmt.getString(_columnIndexOfGenre);
                String releaseDate = _stmt.isNull(_columnIndexOfReleaseDate) ? null : _stmt.getString(_columnIndexOfReleaseDate);
                String lastModified = _stmt.isNull(_columnIndexOfLastModified) ? null : _stmt.getString(_columnIndexOfLastModified);
                String rating = _stmt.isNull(_columnIndexOfRating) ? null : _stmt.getString(_columnIndexOfRating);
                String name = _stmt.getString(_columnIndexOfName);
                String added = _stmt.isNull(_columnIndexOfAdded) ? null : _stmt.getString(_columnIndexOfAdded);
                String catId = _stmt.isNull(_columnIndexOfCatId) ? null : _stmt.getString(_columnIndexOfCatId);
                // Nine of the nullable text columns go into the constructor, while icon, the flags
                // and the resume fields are set through setters below.
                SeriesStream seriesStream = new SeriesStream(id, name, added, catId, itemPlaylistId, cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                seriesStream.setWatched(((int) _stmt.getLong(_columnIndexOfIsWatched)) != 0);
                // lastStopSeason may be 0 here, since only lastStopEpisode is guaranteed nonzero
                // by the query.
                seriesStream.setLastStopSeason((int) _stmt.getLong(_columnIndexOfLastStopSeason));
                seriesStream.setLastStopEpisode((int) _stmt.getLong(_columnIndexOfLastStopEpisode));
                // Icon is set explicitly in both branches, so a NULL column overwrites whatever
                // the constructor may have put there with null.
                if (_stmt.isNull(_columnIndexOfIcon)) {
                    seriesStream.setIcon(null);
                } else {
                    seriesStream.setIcon(_stmt.getString(_columnIndexOfIcon));
                }
                seriesStream.setFavorite(((int) _stmt.getLong(_columnIndexOfIsFavorite)) != 0);
                seriesStream.setLocked(((int) _stmt.getLong(_columnIndexOfIsLocked)) != 0);
                seriesStream.setHidden(((int) _stmt.getLong(_columnIndexOfIsHidden)) != 0);
                // The generic lastStopPosition column is read as well as the season and episode
                // fields, so a series carries all three resume values.
                seriesStream.setLastStopPosition(_stmt.getLong(_columnIndexOfLastStopPosition));
                _result.add(seriesStream);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to the type parameter lets a checked exception leave invoke, which
        // declares none, without being wrapped in another exception.
        throw (T) th;
    }
}
