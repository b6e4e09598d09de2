/*
 * Maps a Playlist onto one row of the playlists table for an INSERT OR REPLACE statement, so the
 * stored row is overwritten when the new one clashes with it. bind fills 36 positional parameters
 * in createQuery's column order, flattening the nested UserAuth, ServerInfo, UserInfo and
 * PlaylistProvider into parameters 15 to 36 and writing NULL for anything absent.
 * PlaylistDaoImpl.replacePlaylist drives it; the binding matches PlaylistInsertAdapter slot for
 * slot, and readPlaylist reverses it, so a column change must be applied to all three.
 */
package app.data.db;

import com.obletix.data.models.Playlist;
import com.obletix.data.models.PlaylistProvider;
import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;

import converters.ResultChecker;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PlaylistReplaceAdapter extends EntityInsertAdapter {
    /**
     * Held only so it can be passed to accountStatusToString for the status slot.
     */
    public final PlaylistDaoImpl playlistDao;

    public PlaylistReplaceAdapter(PlaylistDaoImpl playlistDaoImpl) {
        this.playlistDao = playlistDaoImpl;
    }

    @Override // room.EntityInsertionAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        UserInfo userInfo;
        Playlist playlist = (Playlist) obj;
        // Slots 1 to 14 carry the playlist's own fields in the order of the first 14 column names
        // of createQuery.
        statement.bindLong(1, playlist.getId());
        statement.bindText(2, playlist.getName());
        statement.bindText(3, playlist.getLink());
        // The status is written as its name, e.g. EXPIRED as "EXPIRED", the form
        // parseAccountStatus accepts.
        statement.bindText(4, PlaylistDaoImpl.accountStatusToString(this.playlistDao, playlist.getLoadInfoStatus()));
        // Of the first 14 slots, only lastUpdate can be NULL; counts and saved indexes go in as
        // plain numbers.
        Long lastUpdate = playlist.lastUpdate;
        if (lastUpdate == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, lastUpdate);
        }
        statement.bindLong(6, playlist.getLiveCount());
        statement.bindLong(7, playlist.getVodCount());
        statement.bindLong(8, playlist.getSeriesCount());
        // Stored as 1 for true and 0 for false; readPlaylist reads any nonzero value as true.
        statement.bindLong(9, playlist.isDataLoaded() ? 1L : 0L);
        statement.bindLong(10, playlist.getSavedLiveStreamIndex());
        statement.bindLong(11, playlist.getSavedLiveCategoryIndex());
        statement.bindLong(12, playlist.getSavedVodCategoryIndex());
        statement.bindLong(13, playlist.getSavedSeriesCategoryIndex());
        statement.bindLong(14, playlist.isDefault() ? 1L : 0L);
        // Server info fills slots 15 to 22 and user info 23 to 33; without a UserAuth all 19 are
        // NULL, and with one half missing only that half's slots are NULL.
        UserAuth userAuth = playlist.getUserAuth();
        if (userAuth != null) {
            ServerInfo serverInfo = userAuth.getServerInfo();
            if (serverInfo != null) {
                String httpsPort = serverInfo.getHttpsPort();
                if (httpsPort == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, httpsPort);
                }
                String port = serverInfo.getPort();
                if (port == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, port);
                }
                String rtmpPort = serverInfo.getRtmpPort();
                if (rtmpPort == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, rtmpPort);
                }
                String serverProtocol = serverInfo.getServerProtocol();
                if (serverProtocol == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, serverProtocol);
                }
                String timeNow = serverInfo.getTimeNow();
                if (timeNow == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, timeNow);
                }
                Integer timestampNow = serverInfo.getTimestampNow();
                if (timestampNow == null) {
                    statement.bindNull(20);
                } else {
                    // Widened from Integer to long; every int fits, so nothing is lost.
                    statement.bindLong(20, timestampNow.intValue());
                }
                String timezone = serverInfo.getTimezone();
                if (timezone == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, timezone);
                }
                String url = serverInfo.getUrl();
                if (url == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, url);
                }
            } else {
                // No server info: slots 15 to 22 are NULL. Because the row is replaced, any server
                // values stored before are cleared too.
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
                statement.bindNull(20);
                statement.bindNull(21);
                statement.bindNull(22);
            }
            userInfo = userAuth.getUserInfo();
            if (userInfo != null) {
                String activeConnectionsCount = userInfo.getActiveConnectionsCount();
                if (activeConnectionsCount == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, activeConnectionsCount);
                }
                // One text value is written for the list of formats; a null conversion result
                // becomes NULL, and readPlaylist parses this column with ResultChecker.fromString.
                String allowedOutputFormats = ResultChecker.listToString(userInfo.getAllowedOutputFormats());
                if (allowedOutputFormats == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, allowedOutputFormats);
                }
                Integer auth = userInfo.getAuth();
                if (auth == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, auth.intValue());
                }
                String createdAt = userInfo.getCreatedAt();
                if (createdAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, createdAt);
                }
                String expDate = userInfo.expDate;
                if (expDate == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, expDate);
                }
                String isTrial = userInfo.isTrial();
                if (isTrial == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, isTrial);
                }
                String maxConnections = userInfo.getMaxConnections();
                if (maxConnections == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, maxConnections);
                }
                String message = userInfo.getMessage();
                if (message == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, message);
                }
                String status = userInfo.getStatus();
                if (status == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, status);
                }
                // Read as fields rather than through getters, the same way readPlaylist sets them
                // after constructing UserInfo.
                String username = userInfo.username;
                if (username == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, username);
                }
                String password = userInfo.password;
                if (password == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, password);
                }
            } else {
                // User info absent: slots 23 to 33 are NULL, and readPlaylist rebuilds a null
                // UserInfo.
                statement.bindNull(23);
                statement.bindNull(24);
                statement.bindNull(25);
                statement.bindNull(26);
                statement.bindNull(27);
                statement.bindNull(28);
                statement.bindNull(29);
                statement.bindNull(30);
                statement.bindNull(31);
                statement.bindNull(32);
                statement.bindNull(33);
            }
        } else {
            // Without a UserAuth, slots 15 to 33 are NULL; replacing a row this way wipes
            // previously stored credentials and server details.
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
        }
        // Slots 34 to 36 hold the provider's id, name and icon.
        PlaylistProvider provider = playlist.getProvider();
        if (provider != null) {
            Integer id = provider.getId();
            if (id == null) {
                statement.bindNull(34);
            } else {
                statement.bindLong(34, id.intValue());
            }
            String name = provider.getName();
            if (name == null) {
                statement.bindNull(35);
            } else {
                statement.bindText(35, name);
            }
            String icon = provider.getIcon();
            if (icon == null) {
                // Slot 36 ends the parameter list, so returning here skips the trailing NULL
                // bindings meant only for a playlist without a provider.
                statement.bindNull(36);
                return;
            } else {
                statement.bindText(36, icon);
                return;
            }
        }
        // Reached only without a provider; the three NULLs clear any provider stored before and
        // read back as a null provider.
        statement.bindNull(34);
        statement.bindNull(35);
        statement.bindNull(36);
    }

    @Override // room.EntityInsertionAdapter
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that clashes with a uniqueness constraint
        // and then insert this one, so columns bound NULL overwrite old values instead of keeping
        // them; the 36 placeholders match the bind slots in order.
        return "INSERT OR REPLACE INTO `playlists` (`id`,`name`,`link`,`loadInfoStatus`,`lastUpdate`,`liveCount`,`vodCount`,`seriesCount`,`isDataLoaded`,`savedLiveStreamIndex`,`savedLiveCategoryIndex`,`savedVodCategoryIndex`,`savedSeriesCategoryIndex`,`isDefault`,`httpsPort`,`port`,`rtmpPort`,`serverProtocol`,`timeNow`,`timestampNow`,`timezone`,`url`,`activeConnectionsCount`,`allowedOutputFormats`,`auth`,`createdAt`,`expDate`,`isTrial`,`maxConnections`,`message`,`status`,`username`,`password`,`provider_id`,`provider_name`,`provider_icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
