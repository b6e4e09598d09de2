/*
 * Implements the single-argument function a() as several unrelated bodies, chosen by the
 * switchIndex fixed at construction. Branches 5, 6 and the default each take a b5.a_2 connection,
 * prepare one SQL statement with e0, read or run it, and close it in a finally block. Branches 3
 * and 4 work on a b5.c_2 statement prepared by the caller. Branch 5 turns each row of the
 * playlists table into a Playlist with nested UserAuth, ServerInfo, UserInfo and PlaylistProvider
 * objects, and the default branch turns search_history rows into SearchItem objects. The remaining
 * branches wrap a Context, filter a value by type, and log a DataStore CorruptionException.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import app.data.db.PlaylistDaoImpl;
import app.data.db.StringListTypeToken;

import com.google.android.gms.internal.measurement.j4;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.PlaylistProvider;
import com.obletix.data.models.SearchItem;
import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;

import gg.u_2;

import hf.s_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import je.q_2;

import xe.l_2;

/**
 * Holds no state besides switchIndex, so one instance can be reused for repeated calls to the same
 * branch.
 */
public final class AdvancedAdapterInitializer implements l_2 {
    // selects which of the merged function bodies runs
    public final int switchIndex;

    /**
     * Any int is accepted: 0 to 6 pick the matching case in a(), and every other value, including
     * 7 or a negative number, runs the search_history query.
     */
    public AdvancedAdapterInitializer(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    /**
     * Takes a PlaylistDaoImpl but only fixes switchIndex at 5, so a() on this instance always runs
     * the playlists read.
     */
    public AdvancedAdapterInitializer(PlaylistDaoImpl playlistDao) {
        this.switchIndex = 5;
    }

    @Override
    public final Object a(Object obj) {
        // Each branch first casts obj to the type it expects, so an argument of another type
        // throws ClassCastException before any work is done.
        switch (switchIndex) {
            case 0:
                Context it = (Context) obj;
                ye.j.e("it", it);
                // The name passed on is the package name with "_preferences" appended; for a
                // package com.example.app it is "com.example.app_preferences".
                return com.bumptech.glide.f_2.o(b1.j.a(it, it.getPackageName() + "_preferences"));
            case 1:
                ne.f_2 element = (ne.f_2) obj;
                // Returns the argument itself when it is an s_2, and null for any other element,
                // including a null argument, since instanceof is false for null.
                if (element instanceof s_2) {
                    return (s_2) element;
                }
                return null;
            case 2:
                CorruptionException ex = (CorruptionException) obj;
                ye.j.e("ex", ex);
                // The exception is logged at warning level and not rethrown; the caller receives
                // the shared value qc.h_2.b instead.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return qc.h_2.b;
            case 3:
                b5.c_2 rowStatement = (b5.c_2) obj;
                ye.j.e("it", rowStatement);
                // Returns the result of a single U() call boxed as a Boolean; nothing is closed
                // here, so the statement stays with the caller.
                boolean hasRow = rowStatement.U();
                return hasRow;
            case 4:
                b5.c_2 st = (b5.c_2) obj;
                ye.j.e("statement", st);
                le.i_2 ids = new le.i_2();
                // Calls U() until it returns false, adding column 0 as an int after each true
                // result; a value above Integer.MAX_VALUE keeps only its low 32 bits, so
                // 4294967297 becomes 1.
                while (st.U()) {
                    ids.add((int) st.getLong(0));
                }
                return j4.c(ids);
            case 5:
                b5.a_2 _connection = (b5.a_2) obj;
                ye.j.e("_connection", _connection);
                // The statement is closed in the finally block below whether the loop ends
                // normally or a read or constructor throws.
                b5.c_2 statement = _connection.e0("SELECT * FROM playlists");
                try {
                    // Each column index is obtained once from u_2.g with the column name and
                    // reused for every row read in the loop below.
                    int idColumn = u_2.g(statement, "id");
                    int nameColumn = u_2.g(statement, "name");
                    int linkColumn = u_2.g(statement, "link");
                    int loadInfoStatusColumn = u_2.g(statement, "loadInfoStatus");
                    int lastUpdateColumn = u_2.g(statement, "lastUpdate");
                    int liveCountColumn = u_2.g(statement, "liveCount");
                    int vodCountColumn = u_2.g(statement, "vodCount");
                    int seriesCountColumn = u_2.g(statement, "seriesCount");
                    int isDataLoadedColumn = u_2.g(statement, "isDataLoaded");
                    int savedLiveStreamIndexColumn = u_2.g(statement, "savedLiveStreamIndex");
                    int savedLiveCategoryIndexColumn = u_2.g(statement, "savedLiveCategoryIndex");
                    int savedVodCategoryIndexColumn = u_2.g(statement, "savedVodCategoryIndex");
                    int savedSeriesCategoryIndexColumn = u_2.g(statement, "savedSeriesCategoryIndex");
                    int isDefaultColumn = u_2.g(statement, "isDefault");
                    int httpsPortColumn = u_2.g(statement, "httpsPort");
                    int portColumn = u_2.g(statement, "port");
                    int rtmpPortColumn = u_2.g(statement, "rtmpPort");
                    int serverProtocolColumn = u_2.g(statement, "serverProtocol");
                    int timeNowColumn = u_2.g(statement, "timeNow");
                    int timestampNowColumn = u_2.g(statement, "timestampNow");
                    int timezoneColumn = u_2.g(statement, "timezone");
                    int urlColumn = u_2.g(statement, "url");
                    int activeConnectionsCountColumn = u_2.g(statement, "activeConnectionsCount");
                    int allowedOutputFormatsColumn = u_2.g(statement, "allowedOutputFormats");
                    int authColumn = u_2.g(statement, "auth");
                    int createdAtColumn = u_2.g(statement, "createdAt");
                    int expDateColumn = u_2.g(statement, "expDate");
                    int isTrialColumn = u_2.g(statement, "isTrial");
                    int maxConnectionsColumn = u_2.g(statement, "maxConnections");
                    int messageColumn = u_2.g(statement, "message");
                    int statusColumn = u_2.g(statement, "status");
                    int usernameColumn = u_2.g(statement, "username");
                    int passwordColumn = u_2.g(statement, "password");
                    int providerIdColumn = u_2.g(statement, "provider_id");
                    int providerNameColumn = u_2.g(statement, "provider_name");
                    int providerIconColumn = u_2.g(statement, "provider_icon");
                    // Stays empty, and is returned empty, when the first U() call returns false.
                    ArrayList playlists = new ArrayList();
                    while (statement.U()) {
                        int id = (int) statement.getLong(idColumn);
                        String name = statement.n(nameColumn);
                        String link = statement.n(linkColumn);
                        String loadInfoStatus = statement.n(loadInfoStatusColumn);
                        // The raw loadInfoStatus text is converted by
                        // PlaylistDaoImpl.parseAccountStatus; the string itself is not kept on the
                        // Playlist.
                        Playlist.AccountStatus status = PlaylistDaoImpl.parseAccountStatus(loadInfoStatus);
                        // lastUpdate is checked for NULL and kept as null; the count and
                        // saved-index columns are read without such a check.
                        Long lastUpdate = statement.isNull(lastUpdateColumn) ? null : Long.valueOf(statement.getLong(lastUpdateColumn));
                        int liveCount = (int) statement.getLong(liveCountColumn);
                        int vodCount = (int) statement.getLong(vodCountColumn);
                        int seriesCount = (int) statement.getLong(seriesCountColumn);
                        // Stored integers become booleans by comparison with zero, so 0 gives
                        // false and 1 or any other non-zero value gives true; isDefault below uses
                        // the same rule.
                        boolean dataLoaded = ((int) statement.getLong(isDataLoadedColumn)) != 0;
                        UserAuth userAuth;
                        // UserAuth is null only when all 19 server and user columns are NULL; if
                        // even one holds a value a UserAuth is built, though its ServerInfo or
                        // UserInfo part may still be null.
                        if (statement.isNull(httpsPortColumn) && statement.isNull(portColumn) && statement.isNull(rtmpPortColumn) && statement.isNull(serverProtocolColumn) && statement.isNull(timeNowColumn) && statement.isNull(timestampNowColumn) && statement.isNull(timezoneColumn) && statement.isNull(urlColumn) && statement.isNull(activeConnectionsCountColumn) && statement.isNull(allowedOutputFormatsColumn) && statement.isNull(authColumn) && statement.isNull(createdAtColumn) && statement.isNull(expDateColumn) && statement.isNull(isTrialColumn) && statement.isNull(maxConnectionsColumn) && statement.isNull(messageColumn) && statement.isNull(statusColumn) && statement.isNull(usernameColumn) && statement.isNull(passwordColumn)) {
                            userAuth = null;
                        } else {
                            // ServerInfo is null when its eight columns, httpsPort through url,
                            // are all NULL; otherwise each NULL column becomes a null argument,
                            // and timestampNow is the only one read as a number, truncated to int.
                            ServerInfo serverInfo = (statement.isNull(httpsPortColumn) && statement.isNull(portColumn) && statement.isNull(rtmpPortColumn) && statement.isNull(serverProtocolColumn) && statement.isNull(timeNowColumn) && statement.isNull(timestampNowColumn) && statement.isNull(timezoneColumn) && statement.isNull(urlColumn)) ? null : new ServerInfo(statement.isNull(httpsPortColumn) ? null : statement.n(httpsPortColumn), statement.isNull(portColumn) ? null : statement.n(portColumn), statement.isNull(rtmpPortColumn) ? null : statement.n(rtmpPortColumn), statement.isNull(serverProtocolColumn) ? null : statement.n(serverProtocolColumn), statement.isNull(timeNowColumn) ? null : statement.n(timeNowColumn), statement.isNull(timestampNowColumn) ? null : Integer.valueOf((int) statement.getLong(timestampNowColumn)), statement.isNull(timezoneColumn) ? null : statement.n(timezoneColumn), statement.isNull(urlColumn) ? null : statement.n(urlColumn));
                            UserInfo userInfo;
                            // Mirrors the check above for the 11 user columns: one non-NULL column
                            // among them is enough to build a UserInfo.
                            if (!statement.isNull(activeConnectionsCountColumn) || !statement.isNull(allowedOutputFormatsColumn) || !statement.isNull(authColumn) || !statement.isNull(createdAtColumn) || !statement.isNull(expDateColumn) || !statement.isNull(isTrialColumn) || !statement.isNull(maxConnectionsColumn) || !statement.isNull(messageColumn) || !statement.isNull(statusColumn) || !statement.isNull(usernameColumn) || !statement.isNull(passwordColumn)) {
                                // allowed output formats are stored as a JSON list of strings
                                String allowedOutputFormats = statement.isNull(allowedOutputFormatsColumn) ? null : statement.n(allowedOutputFormatsColumn);
                                // The List type handed to the parser comes from the b field of a
                                // new StringListTypeToken, and the parsed result is used as a raw
                                // List.
                                Type listType = new StringListTypeToken().b;
                                List allowedFormats = (List) new com.google.gson.j().b(allowedOutputFormats, new vc.a_2<>(listType));
                                // auth is the only user column read as a number, truncated to int;
                                // the others are passed as strings or null, and the constructor
                                // takes no username or password.
                                userInfo = new UserInfo(statement.isNull(activeConnectionsCountColumn) ? null : statement.n(activeConnectionsCountColumn), allowedFormats, statement.isNull(authColumn) ? null : Integer.valueOf((int) statement.getLong(authColumn)), statement.isNull(createdAtColumn) ? null : statement.n(createdAtColumn), statement.isNull(expDateColumn) ? null : statement.n(expDateColumn), statement.isNull(isTrialColumn) ? null : statement.n(isTrialColumn), statement.isNull(maxConnectionsColumn) ? null : statement.n(maxConnectionsColumn), statement.isNull(messageColumn) ? null : statement.n(messageColumn), statement.isNull(statusColumn) ? null : statement.n(statusColumn));
                                // username and password are assigned after construction, each set
                                // to null when its column is NULL.
                                if (statement.isNull(usernameColumn)) {
                                    userInfo.username = null;
                                } else {
                                    userInfo.username = statement.n(usernameColumn);
                                }
                                if (statement.isNull(passwordColumn)) {
                                    userInfo.password = null;
                                } else {
                                    userInfo.password = statement.n(passwordColumn);
                                }
                            } else {
                                userInfo = null;
                            }
                            // Reaching here means at least one of the 19 columns is set, so at
                            // least one of serverInfo and userInfo is non-null.
                            userAuth = new UserAuth(serverInfo, userInfo);
                        }
                        // PlaylistProvider follows the same rule: null when provider_id,
                        // provider_name and provider_icon are all NULL, with provider_id truncated
                        // to int when present.
                        PlaylistProvider playlistProvider = (statement.isNull(providerIdColumn) && statement.isNull(providerNameColumn) && statement.isNull(providerIconColumn)) ? null : new PlaylistProvider(statement.isNull(providerIdColumn) ? null : Integer.valueOf((int) statement.getLong(providerIdColumn)), statement.isNull(providerNameColumn) ? null : statement.n(providerNameColumn), statement.isNull(providerIconColumn) ? null : statement.n(providerIconColumn));
                        Playlist playlist = new Playlist(id, name, link, status, userAuth, lastUpdate, liveCount, vodCount, seriesCount, dataLoaded, playlistProvider);
                        // The saved stream and category indexes and the default flag are not
                        // constructor arguments, so they are applied through setters after the
                        // Playlist is created.
                        playlist.setSavedLiveStreamIndex((int) statement.getLong(savedLiveStreamIndexColumn));
                        playlist.setSavedLiveCategoryIndex((int) statement.getLong(savedLiveCategoryIndexColumn));
                        playlist.setSavedVodCategoryIndex((int) statement.getLong(savedVodCategoryIndexColumn));
                        playlist.setSavedSeriesCategoryIndex((int) statement.getLong(savedSeriesCategoryIndexColumn));
                        playlist.setDefault(((int) statement.getLong(isDefaultColumn)) != 0);
                        playlists.add(playlist);
                    }
                    return playlists;
                } finally {
                    statement.close();
                }
            case 6:
                b5.a_2 deleteConnection = (b5.a_2) obj;
                ye.j.e("_connection", deleteConnection);
                // Runs the delete with a single U() call and returns q_2.a; the statement is
                // closed in finally even if U() throws.
                b5.c_2 deleteStatement = deleteConnection.e0("DELETE FROM playlists");
                try {
                    deleteStatement.U();
                    return q_2.a;
                } finally {
                    deleteStatement.close();
                }
            // Reached for switchIndex 7 and any other value outside 0 to 6.
            default:
                b5.a_2 searchConnection = (b5.a_2) obj;
                ye.j.e("_connection", searchConnection);
                b5.c_2 searchStatement = searchConnection.e0("SELECT * FROM search_history");
                try {
                    int queryColumn = u_2.g(searchStatement, "query");
                    ArrayList searchItems = new ArrayList();
                    // Each true result of U() adds one SearchItem built from the query column, so
                    // the list is empty when the first call returns false.
                    while (searchStatement.U()) {
                        searchItems.add(new SearchItem(searchStatement.n(queryColumn)));
                    }
                    return searchItems;
                } finally {
                    searchStatement.close();
                }
        }
    }
}
