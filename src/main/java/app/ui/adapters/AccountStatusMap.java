/*
 * Builds a table from each Playlist.AccountStatus ordinal to a fixed case index from 1 to 6,
 * filled once in the static initializer. Each assignment has its own try, so a constant absent
 * from the enum at run time raises NoSuchFieldError only for its own slot, which then stays 0.
 */
package app.ui.adapters;

import com.obletix.data.models.Playlist;

// Maps account status ordinals to switch case indices
public abstract class AccountStatusMap {
    public static final int[] $SwitchMap$com$obletix$data$models$Playlist$AccountStatus;

    static {
        // Sized to the full enum, so any status not assigned below keeps index 0.
        int[] ordinals = new int[Playlist.AccountStatus.values().length];
        try {
            ordinals[Playlist.AccountStatus.NOT_LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Playlist.AccountStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Playlist.AccountStatus.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Playlist.AccountStatus.TRIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Playlist.AccountStatus.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Playlist.AccountStatus.INVALID_USER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obletix$data$models$Playlist$AccountStatus = ordinals;
    }
}
