/*
 * Implements the playlist data-access operations on a Room database: each public operation hands a
 * lambda to DBUtil.performSuspending, with reads run read-only outside a transaction and writes
 * run inside one. Writes go through one of two adapters built with this instance: an
 * insert-or-ignore adapter for commit and an insert-or-replace adapter for replacePlaylist. Both
 * flatten a Playlist into the 36 playlists columns. Reads map each result row back through
 * readPlaylist, which rebuilds the nested server, user and provider objects from the flat columns.
 * accountStatusToString and parseAccountStatus convert the account status to and from its stored
 * text and must stay inverse to each other.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.obletix.data.models.Playlist;
import com.obletix.data.models.PlaylistProvider;
import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;

import converters.ResultChecker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;

public final class PlaylistDaoImpl implements PlaylistSource {
    public final RoomDatabase __db;
    public final PlaylistInsertAdapter __insertAdapterOfPlaylist;
    public final PlaylistReplaceAdapter __replaceAdapterOfPlaylist;

    public PlaylistDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Both adapters receive this instance so their bind methods can pass it to
        // accountStatusToString when writing the status column.
        this.__insertAdapterOfPlaylist = new PlaylistInsertAdapter(this);
        this.__replaceAdapterOfPlaylist = new PlaylistReplaceAdapter(this);
    }

    /**
     * Writes the status as text equal to the constant's name, the same nine strings
     * parseAccountStatus accepts, so a stored value reads back as the same constant. A null status
     * fails with a NullPointerException from the enum switch before any case is tried.
     */
    public static final String accountStatusToString(PlaylistDaoImpl playlistDaoImpl, Playlist.AccountStatus accountStatus) {
        switch (accountStatus) {
            case NOT_LOADED:
                return "NOT_LOADED";
            case LOADING:
                return "LOADING";
            case ACTIVE:
                return "ACTIVE";
            case EXPIRED:
                return "EXPIRED";
            case TRIAL:
                return "TRIAL";
            case ERROR:
                return "ERROR";
            case INVALID_LINK:
                return "INVALID_LINK";
            case INVALID_USER:
                return "INVALID_USER";
            case INACTIVE:
                return "INACTIVE";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of accountStatusToString; matching is exact and case-sensitive, so "active" is
     * rejected with an IllegalArgumentException naming the value. A null string, which
     * readPlaylist passes when the loadInfoStatus column is NULL, throws a NullPointerException
     * from the string switch.
     */
    public static Playlist.AccountStatus parseAccountStatus(String str) {
        switch (str) {
            case "ACTIVE":
                return Playlist.AccountStatus.ACTIVE;
            case "NOT_LOADED":
                return Playlist.AccountStatus.NOT_LOADED;
            case "LOADING":
                return Playlist.AccountStatus.LOADING;
            case "ERROR":
                return Playlist.AccountStatus.ERROR;
            case "EXPIRED":
                return Playlist.AccountStatus.EXPIRED;
            case "TRIAL":
                return Playlist.AccountStatus.TRIAL;
            case "INVALID_LINK":
                return Playlist.AccountStatus.INVALID_LINK;
            case "INVALID_USER":
                return Playlist.AccountStatus.INVALID_USER;
            case "INACTIVE":
                return Playlist.AccountStatus.INACTIVE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object replacePlaylist(Playlist playlist, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            __replaceAdapterOfPlaylist.insert(connection, playlist);
            return Unit.INSTANCE;
        }, continuation);
        // performSuspending returns the COROUTINE_SUSPENDED marker when the work has not finished
        // yet, and that marker must be passed up to the caller; any other result means the write
        // already completed, so Unit is returned in its place.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object get(Continuation $completion) {
        // Read-only and outside a transaction; every returned row becomes a Playlist through
        // readPlaylist.
        return DBUtil.performSuspending(__db, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM playlists", PlaylistDaoImpl::readPlaylist), $completion);
    }

    @Override
    public final Object clear(Continuation $completion) {
        return DBUtil.performSuspending(__db, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM playlists"), $completion);
    }

    @Override
    public final Object remove(Playlist playlist, Continuation $completion) {
        // Deletes by id alone; the other fields of the passed playlist play no part.
        return DBUtil.performSuspending(__db, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM `playlists` WHERE `id` = ?", playlist.getId()), $completion);
    }

    @Override
    public final Object commit(java.util.List playlists, Continuation $completion) {
        // Goes through the INSERT OR IGNORE adapter, so a playlist that would break a uniqueness
        // constraint of a stored row is skipped and the stored row kept; replacePlaylist is the
        // path that overwrites.
        return DBUtil.performSuspending(__db, false, true, connection -> {
            __insertAdapterOfPlaylist.insert(connection, (Iterable<?>) playlists);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public final Object findPlaylist(int id, Continuation $completion) {
        // The id is bound to the single placeholder, and the row is mapped with readPlaylist as in
        // get.
        return DBUtil.performSuspending(__db, true, false, connection -> DaoStatements.first(connection,
                "SELECT * FROM playlists WHERE id=?", PlaylistDaoImpl::readPlaylist, id), $completion);
    }

    /**
     * Looks the column up by name, throwing if the result lacks it, and turns SQL NULL into Java
     * null instead of reading it as text.
     */
    private static String text(SQLiteStatement statement, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, column);
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static Long number(SQLiteStatement statement, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, column);
        return statement.isNull(index) ? null : statement.getLong(index);
    }

    /**
     * Narrows the nullable 64-bit value with intValue, which keeps only the low 32 bits: a stored
     * 4294967297 becomes 1.
     */
    private static Integer integer(SQLiteStatement statement, String column) {
        Long value = number(statement, column);
        return value == null ? null : value.intValue();
    }

    /**
     * Reads a playlists row. The embedded server info, user info and provider are null only when
     * all their columns are NULL.
     */
    public static Playlist readPlaylist(SQLiteStatement statement) {
        ServerInfo serverInfo = new ServerInfo(text(statement, "httpsPort"), text(statement, "port"),
                text(statement, "rtmpPort"), text(statement, "serverProtocol"), text(statement, "timeNow"),
                integer(statement, "timestampNow"), text(statement, "timezone"), text(statement, "url"));
        // Emptiness is detected by comparing with an instance built from eight nulls, so a change
        // to ServerInfo's constructor arguments must be mirrored in this comparison.
        if (serverInfo.equals(new ServerInfo(null, null, null, null, null, null, null, null))) {
            serverInfo = null;
        }
        UserInfo userInfo = new UserInfo(text(statement, "activeConnectionsCount"),
                ResultChecker.fromString(text(statement, "allowedOutputFormats")), integer(statement, "auth"),
                text(statement, "createdAt"), text(statement, "expDate"), text(statement, "isTrial"),
                text(statement, "maxConnections"), text(statement, "message"), text(statement, "status"));
        // Username and password are set as fields after construction rather than passed in, so the
        // emptiness check below tests them directly besides the equals comparison.
        userInfo.username = text(statement, "username");
        userInfo.password = text(statement, "password");
        if (userInfo.username == null && userInfo.password == null
                && userInfo.equals(new UserInfo(null, null, null, null, null, null, null, null, null))) {
            userInfo = null;
        }
        // A UserAuth is kept when either half has data; a row with only username set, for example,
        // yields a UserAuth whose server info is null.
        UserAuth userAuth = serverInfo == null && userInfo == null ? null : new UserAuth(serverInfo, userInfo);
        PlaylistProvider provider = new PlaylistProvider(integer(statement, "provider_id"),
                text(statement, "provider_name"), text(statement, "provider_icon"));
        if (provider.getId() == null && provider.getName() == null && provider.getIcon() == null) {
            provider = null;
        }
        // isDataLoaded and isDefault are stored as integers and read back as true for any nonzero
        // value; both columns must be non-NULL, since a null Integer unboxes into a
        // NullPointerException in the comparison.
        Playlist playlist = new Playlist(integer(statement, "id"), text(statement, "name"), text(statement, "link"),
                parseAccountStatus(text(statement, "loadInfoStatus")), userAuth, number(statement, "lastUpdate"),
                integer(statement, "liveCount"), integer(statement, "vodCount"), integer(statement, "seriesCount"),
                integer(statement, "isDataLoaded") != 0, provider);
        // The saved indexes are not constructor arguments, so they are applied through setters
        // once the playlist exists.
        playlist.setSavedLiveStreamIndex(integer(statement, "savedLiveStreamIndex"));
        playlist.setSavedLiveCategoryIndex(integer(statement, "savedLiveCategoryIndex"));
        playlist.setSavedVodCategoryIndex(integer(statement, "savedVodCategoryIndex"));
        playlist.setSavedSeriesCategoryIndex(integer(statement, "savedSeriesCategoryIndex"));
        playlist.setDefault(integer(statement, "isDefault") != 0);
        return playlist;
    }
}
