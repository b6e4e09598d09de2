/*
 * Maps each Playlist.AccountStatus position to a case number from 1 to 7 for a switch over account
 * status; any status not listed stays 0 and takes the default branch. Each entry has its own
 * guard, so if one constant cannot be resolved its NoSuchFieldError is swallowed and the rest of
 * the table is still filled.
 */
package app.ui;

import com.obletix.data.models.Playlist;

public abstract class PlaylistsSwitchMaps {
    public static final int[] $SwitchMap$com$obletix$data$models$Playlist$AccountStatus;

    static {
        int[] map = new int[Playlist.AccountStatus.values().length];
        try {
            map[Playlist.AccountStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.NOT_LOADED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INVALID_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INVALID_USER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INACTIVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obletix$data$models$Playlist$AccountStatus = map;
    }
}
