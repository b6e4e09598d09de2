package app.data.db;

import com.google.android.gms.internal.measurement.TransactionRunner;
import com.obletix.data.models.Playlist;

import core.Unit;
import coroutines.Continuation;
import database.RoomDatabase;
import intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import tasks.DaoWriteBlock;

/**
 * Room style DAO for playlists. It holds one adapter for ignore-on-conflict inserts and one for
 * replace-on-conflict writes.
 */
public final class PlaylistDaoImpl implements PlaylistSource {
    public final RoomDatabase __db;
    public final PlaylistInsertAdapter __insertAdapterOfPlaylist;
    public final PlaylistReplaceAdapter __replaceAdapterOfPlaylist;

    public PlaylistDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfPlaylist = new PlaylistInsertAdapter(this);
        this.__replaceAdapterOfPlaylist = new PlaylistReplaceAdapter(this);
    }

    /**
     * The parameter playlistDaoImpl is unused; it only lets the adapters call this with their DAO.
     * A null status throws NullPointerException when the switch runs.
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
     * This is the inverse of accountStatusToString. Text that matches no constant throws
     * IllegalArgumentException, and null input throws NullPointerException.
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

    /**
     * Runs the write in a suspending transaction. When the coroutine suspends, the suspension
     * marker is passed back to the caller; otherwise the method returns Unit.
     */
    public final Object replacePlaylist(Playlist playlist, Continuation continuation) {
        Object result = TransactionRunner.performSuspending(continuation, this.__db, false, true, new DaoWriteBlock(this, 4, playlist));
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
