/*
 * Builds one array, at class load, indexed by AccountStatus ordinal, mapping EXPIRED,
 * INVALID_LINK, INVALID_USER and INACTIVE to 1 to 4; a constant not listed keeps 0.
 */
package app.loading;

import com.obletix.data.models.Playlist;

// Ordinal lookup table for switch statements over Playlist.AccountStatus.
public abstract class AccountStatusSwitchMap {
    public static final int[] $SwitchMap$com$obletix$data$models$Playlist$AccountStatus;

    static {
        int[] map = new int[Playlist.AccountStatus.values().length];
        // Each store has its own try, so a constant missing from the enum at run time leaves its
        // slot 0 instead of failing class initialisation.
        try {
            map[Playlist.AccountStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INVALID_LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INVALID_USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Playlist.AccountStatus.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obletix$data$models$Playlist$AccountStatus = map;
    }
}
