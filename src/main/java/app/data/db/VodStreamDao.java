package app.data.db;

import app.settings.PrefsBindingAction;
import com.google.android.gms.internal.measurement.g5_2;
import com.obletix.data.models.stream.vod.VodStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads and writes vod_streams rows for the given database.
 */
public final class VodStreamDao implements VodStreamSource {
    public final t4.v_2 database;
    public final StreamInsertAdapter insertAdapter;
    public final StreamInsertAdapter upsertAdapter;

    public VodStreamDao(t4.v_2 database) {
        this.database = database;
        // The numbers pick the statement each adapter builds; the write action relies on
        // insertAdapter for branch 0 and upsertAdapter otherwise.
        this.insertAdapter = new StreamInsertAdapter(6);
        this.upsertAdapter = new StreamInsertAdapter(7);
    }

    /**
     * Maps one row to a VodStream. A missing optional column leaves its default, false, 0 or null;
     * a missing directSource or name throws, as both are required.
     */
    public static final VodStream readVodStream(b5.c_2 sqlRowCursor) {
        boolean isAdult = false;
        int idIndex = gg.u_2.d(sqlRowCursor, "id");
        int playlistIdIndex = gg.u_2.d(sqlRowCursor, "playlistId");
        int isAdultIndex = gg.u_2.d(sqlRowCursor, "isAdult");
        int containerExtensionIndex = gg.u_2.d(sqlRowCursor, "containerExtension");
        int directSourceIndex = gg.u_2.d(sqlRowCursor, "directSource");
        int isWatchedIndex = gg.u_2.d(sqlRowCursor, "isWatched");
        int nameIndex = gg.u_2.d(sqlRowCursor, "name");
        int addedIndex = gg.u_2.d(sqlRowCursor, "added");
        int catIdIndex = gg.u_2.d(sqlRowCursor, "catId");
        int iconIndex = gg.u_2.d(sqlRowCursor, "icon");
        int isFavoriteIndex = gg.u_2.d(sqlRowCursor, "isFavorite");
        int isLockedIndex = gg.u_2.d(sqlRowCursor, "isLocked");
        int isHiddenIndex = gg.u_2.d(sqlRowCursor, "isHidden");
        int lastStopPositionIndex = gg.u_2.d(sqlRowCursor, "lastStopPosition");
        // Index -1 means the column is absent from the result set.
        long id = idIndex != -1 ? sqlRowCursor.getLong(idIndex) : 0;
        // playlistId is stored as an integer column but read as long and narrowed to int.
        int playlistId = playlistIdIndex != -1 ? (int)sqlRowCursor.getLong(playlistIdIndex) : 0;
        if (isAdultIndex == -1) isAdult = false;
        else isAdult = (int)sqlRowCursor.getLong(isAdultIndex) != 0 ? true: false;

        String icon = null;
        String containerExtension = containerExtensionIndex == -1 || sqlRowCursor.isNull(containerExtensionIndex) ? null : sqlRowCursor.n(containerExtensionIndex);
        if (directSourceIndex == -1) throw new IllegalStateException("Missing column 'directSource' for a NON-NULL value, column not found in result.");
        String directSource = sqlRowCursor.n(directSourceIndex);
        if (nameIndex == -1) throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");

        String name = sqlRowCursor.n(nameIndex);
        String added = addedIndex == -1 || sqlRowCursor.isNull(addedIndex) ? null : sqlRowCursor.n(addedIndex);
        String catId = catIdIndex == -1 || sqlRowCursor.isNull(catIdIndex) ? null : sqlRowCursor.n(catIdIndex);
        if (iconIndex != -1 && !sqlRowCursor.isNull(iconIndex)) {
            icon = sqlRowCursor.n(iconIndex);
        }
        VodStream vodStream = new VodStream(id, name, added, catId, icon, playlistId, isAdult, containerExtension, directSource);
        // Flags are set after construction as the constructor does not take them; any non-zero
        // value counts as true.
        if (isWatchedIndex != -1) {
            vodStream.setWatched((int)sqlRowCursor.getLong(isWatchedIndex) != 0);
        }
        if (isFavoriteIndex != -1) {
            vodStream.setFavorite((int)sqlRowCursor.getLong(isFavoriteIndex) != 0);
        }
        if (isLockedIndex != -1) {
            vodStream.setLocked((int)sqlRowCursor.getLong(isLockedIndex) != 0);
        }
        if (isHiddenIndex != -1) {
            vodStream.setHidden((int)sqlRowCursor.getLong(isHiddenIndex) != 0);
        }
        if (lastStopPositionIndex != -1) {
            vodStream.setLastStopPosition(sqlRowCursor.getLong(lastStopPositionIndex));
        }
        return vodStream;
    }

    /**
     * Builds the filtered query for the playlist and runs it on the database; filters and catId
     * may be null to skip those conditions.
     */
    public final List getVodStreams(int playlistId, Map filters, String catId) {
        x5.e_2 query = StreamDatabases.buildStreamQuery("vod", playlistId, filters, catId);
        TreeMap queryPool = t4.z_2.E;
        t4.z_2 roomQuery = ff.i_2.c(query);
        String sql = roomQuery.h();
        q8.k_2 callable = new q8.k_2(sql, new PrefsBindingAction(21, roomQuery));
        QueryBlock block = new QueryBlock(sql, callable, this, 2);
        return (List) g5_2.u(this.database, true, false, block);
    }

    public final Object insertVodStream(VodStream stream, pe.h_2 continuation) {
        jf.c_2 action = new jf.c_2(this, 8, stream);
        // Returns the suspend marker while the write is pending; otherwise the unit result.
        Object res = g5_2.v(continuation, this.database, false, true, action);
        if (res == oe.a_2.COROUTINE_SUSPENDED) return res;
        return je.q_2.a;
    }
}
