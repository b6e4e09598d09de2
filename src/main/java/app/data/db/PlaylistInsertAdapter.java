package app.data.db;

import com.obletix.data.models.Playlist;
import com.obletix.data.models.PlaylistProvider;
import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;

import converters.ResultChecker;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds one Playlist to the 36 placeholders of an INSERT OR IGNORE into playlists; the bind
 * indexes must stay in the same order as the column list in createQuery.
 */
public final class PlaylistInsertAdapter extends EntityInsertAdapter {
    public final PlaylistDaoImpl playlistDao;

    public PlaylistInsertAdapter(PlaylistDaoImpl playlistDaoImpl) {
        this.playlistDao = playlistDaoImpl;
    }

    @Override // room.EntityInsertionAdapter
    public final void bind(SQLiteStatement sqlRowCursor, Object obj) {
        UserInfo userInfo;
        Playlist playlist = (Playlist) obj;
        sqlRowCursor.bindLong(1, playlist.getId());
        sqlRowCursor.bindText(2, playlist.getName());
        sqlRowCursor.bindText(3, playlist.getLink());
        // Index 4 stores the enum name as text; the read side goes back through
        // parseAccountStatus, so the two switches must name the same constants.
        sqlRowCursor.bindText(4, PlaylistDaoImpl.accountStatusToString(this.playlistDao, playlist.getLoadInfoStatus()));
        // lastUpdate is a nullable Long, so a playlist that has never been updated is written as
        // SQL NULL rather than 0.
        Long lastUpdate = playlist.lastUpdate;
        if (lastUpdate == null) {
            sqlRowCursor.bindNull(5);
        } else {
            sqlRowCursor.bindLong(5, lastUpdate);
        }
        sqlRowCursor.bindLong(6, playlist.getLiveCount());
        sqlRowCursor.bindLong(7, playlist.getVodCount());
        sqlRowCursor.bindLong(8, playlist.getSeriesCount());
        // Booleans are written as 1 or 0 because the statement only takes integer, text and null
        // values.
        sqlRowCursor.bindLong(9, playlist.isDataLoaded() ? 1L : 0L);
        sqlRowCursor.bindLong(10, playlist.getSavedLiveStreamIndex());
        sqlRowCursor.bindLong(11, playlist.getSavedLiveCategoryIndex());
        sqlRowCursor.bindLong(12, playlist.getSavedVodCategoryIndex());
        sqlRowCursor.bindLong(13, playlist.getSavedSeriesCategoryIndex());
        sqlRowCursor.bindLong(14, playlist.isDefault() ? 1L : 0L);
        // The user and server fields are flattened into columns 15 to 33 of the same row. A
        // missing UserAuth, ServerInfo or UserInfo nulls its whole block, and so does each absent
        // field inside it.
        UserAuth userAuth = playlist.getUserAuth();
        if (userAuth != null) {
            ServerInfo serverInfo = userAuth.getServerInfo();
            if (serverInfo != null) {
                String httpsPort = serverInfo.getHttpsPort();
                if (httpsPort == null) {
                    sqlRowCursor.bindNull(15);
                } else {
                    sqlRowCursor.bindText(15, httpsPort);
                }
                String port = serverInfo.getPort();
                if (port == null) {
                    sqlRowCursor.bindNull(16);
                } else {
                    sqlRowCursor.bindText(16, port);
                }
                String rtmpPort = serverInfo.getRtmpPort();
                if (rtmpPort == null) {
                    sqlRowCursor.bindNull(17);
                } else {
                    sqlRowCursor.bindText(17, rtmpPort);
                }
                String serverProtocol = serverInfo.getServerProtocol();
                if (serverProtocol == null) {
                    sqlRowCursor.bindNull(18);
                } else {
                    sqlRowCursor.bindText(18, serverProtocol);
                }
                String timeNow = serverInfo.getTimeNow();
                if (timeNow == null) {
                    sqlRowCursor.bindNull(19);
                } else {
                    sqlRowCursor.bindText(19, timeNow);
                }
                Integer timestampNow = serverInfo.getTimestampNow();
                if (timestampNow == null) {
                    sqlRowCursor.bindNull(20);
                } else {
                    // timestampNow is an Integer widened to a long; a server value of 1700000000
                    // is stored unchanged as 1700000000.
                    sqlRowCursor.bindLong(20, timestampNow.intValue());
                }
                String timezone = serverInfo.getTimezone();
                if (timezone == null) {
                    sqlRowCursor.bindNull(21);
                } else {
                    sqlRowCursor.bindText(21, timezone);
                }
                String url = serverInfo.getUrl();
                if (url == null) {
                    sqlRowCursor.bindNull(22);
                } else {
                    sqlRowCursor.bindText(22, url);
                }
            } else {
                sqlRowCursor.bindNull(15);
                sqlRowCursor.bindNull(16);
                sqlRowCursor.bindNull(17);
                sqlRowCursor.bindNull(18);
                sqlRowCursor.bindNull(19);
                sqlRowCursor.bindNull(20);
                sqlRowCursor.bindNull(21);
                sqlRowCursor.bindNull(22);
            }
            userInfo = userAuth.getUserInfo();
            if (userInfo != null) {
                String activeConnectionsCount = userInfo.getActiveConnectionsCount();
                if (activeConnectionsCount == null) {
                    sqlRowCursor.bindNull(23);
                } else {
                    sqlRowCursor.bindText(23, activeConnectionsCount);
                }
                // The list of allowed formats is folded into one text column by
                // ResultChecker.listToString; a null result leaves column 24 as NULL.
                String allowedOutputFormats = ResultChecker.listToString(userInfo.getAllowedOutputFormats());
                if (allowedOutputFormats == null) {
                    sqlRowCursor.bindNull(24);
                } else {
                    sqlRowCursor.bindText(24, allowedOutputFormats);
                }
                Integer auth = userInfo.getAuth();
                if (auth == null) {
                    sqlRowCursor.bindNull(25);
                } else {
                    sqlRowCursor.bindLong(25, auth.intValue());
                }
                String createdAt = userInfo.getCreatedAt();
                if (createdAt == null) {
                    sqlRowCursor.bindNull(26);
                } else {
                    sqlRowCursor.bindText(26, createdAt);
                }
                String expDate = userInfo.expDate;
                if (expDate == null) {
                    sqlRowCursor.bindNull(27);
                } else {
                    sqlRowCursor.bindText(27, expDate);
                }
                String isTrial = userInfo.isTrial();
                if (isTrial == null) {
                    sqlRowCursor.bindNull(28);
                } else {
                    sqlRowCursor.bindText(28, isTrial);
                }
                String maxConnections = userInfo.getMaxConnections();
                if (maxConnections == null) {
                    sqlRowCursor.bindNull(29);
                } else {
                    sqlRowCursor.bindText(29, maxConnections);
                }
                String message = userInfo.getMessage();
                if (message == null) {
                    sqlRowCursor.bindNull(30);
                } else {
                    sqlRowCursor.bindText(30, message);
                }
                String status = userInfo.getStatus();
                if (status == null) {
                    sqlRowCursor.bindNull(31);
                } else {
                    sqlRowCursor.bindText(31, status);
                }
                String username = userInfo.username;
                if (username == null) {
                    sqlRowCursor.bindNull(32);
                } else {
                    sqlRowCursor.bindText(32, username);
                }
                String password = userInfo.password;
                if (password == null) {
                    sqlRowCursor.bindNull(33);
                } else {
                    sqlRowCursor.bindText(33, password);
                }
            } else {
                sqlRowCursor.bindNull(23);
                sqlRowCursor.bindNull(24);
                sqlRowCursor.bindNull(25);
                sqlRowCursor.bindNull(26);
                sqlRowCursor.bindNull(27);
                sqlRowCursor.bindNull(28);
                sqlRowCursor.bindNull(29);
                sqlRowCursor.bindNull(30);
                sqlRowCursor.bindNull(31);
                sqlRowCursor.bindNull(32);
                sqlRowCursor.bindNull(33);
            }
        } else {
            sqlRowCursor.bindNull(15);
            sqlRowCursor.bindNull(16);
            sqlRowCursor.bindNull(17);
            sqlRowCursor.bindNull(18);
            sqlRowCursor.bindNull(19);
            sqlRowCursor.bindNull(20);
            sqlRowCursor.bindNull(21);
            sqlRowCursor.bindNull(22);
            sqlRowCursor.bindNull(23);
            sqlRowCursor.bindNull(24);
            sqlRowCursor.bindNull(25);
            sqlRowCursor.bindNull(26);
            sqlRowCursor.bindNull(27);
            sqlRowCursor.bindNull(28);
            sqlRowCursor.bindNull(29);
            sqlRowCursor.bindNull(30);
            sqlRowCursor.bindNull(31);
            sqlRowCursor.bindNull(32);
            sqlRowCursor.bindNull(33);
        }
        // Provider fields take the last three columns. The early returns inside the branch stop
        // the null bindings below from overwriting a provider that was present.
        PlaylistProvider provider = playlist.getProvider();
        if (provider != null) {
            Integer id = provider.getId();
            if (id == null) {
                sqlRowCursor.bindNull(34);
            } else {
                sqlRowCursor.bindLong(34, id.intValue());
            }
            String name = provider.getName();
            if (name == null) {
                sqlRowCursor.bindNull(35);
            } else {
                sqlRowCursor.bindText(35, name);
            }
            String icon = provider.getIcon();
            if (icon == null) {
                sqlRowCursor.bindNull(36);
                // Returning here keeps columns 34 to 36 from being reset to NULL by the fallback
                // bindings after the if block.
                return;
            } else {
                sqlRowCursor.bindText(36, icon);
                return;
            }
        }
        // This is reached only when the playlist has no provider.
        sqlRowCursor.bindNull(34);
        sqlRowCursor.bindNull(35);
        sqlRowCursor.bindNull(36);
    }

    @Override // room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `playlists` (`id`,`name`,`link`,`loadInfoStatus`,`lastUpdate`,`liveCount`,`vodCount`,`seriesCount`,`isDataLoaded`,`savedLiveStreamIndex`,`savedLiveCategoryIndex`,`savedVodCategoryIndex`,`savedSeriesCategoryIndex`,`isDefault`,`httpsPort`,`port`,`rtmpPort`,`serverProtocol`,`timeNow`,`timestampNow`,`timezone`,`url`,`activeConnectionsCount`,`allowedOutputFormats`,`auth`,`createdAt`,`expDate`,`isTrial`,`maxConnections`,`message`,`status`,`username`,`password`,`provider_id`,`provider_name`,`provider_icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
