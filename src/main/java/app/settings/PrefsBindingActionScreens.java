/*
 * Runs either the main-menu choice or a back press, chosen by kind, with target as the activity
 * the action works on. a() returns Unit for both kinds and null for any other kind.
 */
package app.settings;

import android.content.Intent;
import com.obletix.activities.GridStreamsActivity;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.MainMenuActivity;
import com.obletix.activities.PlaylistsActivity;
import com.obletix.activities.SettingsActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import app.loading.BasePlaylistActivity;
import app.ui.adapters.MenuOption;

/**
 * Kinds 13 and 15 of the merged PrefsBindingAction, moved here: the main-menu navigation (the
 * main menu's item clicks, MainMenuAdapter.listener) and the back press. (Kind 16, a pending call
 * of a library, had no caller.)
 */
public final class PrefsBindingActionScreens {
    public final int kind;
    public final Object target;

    public PrefsBindingActionScreens(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }


    public final Object a(Object funParam0) {
        switch (kind) {
            case 13: {
                MainMenuActivity mainMenuActivity = (MainMenuActivity) target;
                MenuOption option = (MenuOption) funParam0;
                // Branches follow the declaration order of MenuOption; reordering that enum
                // silently changes which screen opens.
                switch (option.ordinal()) {
                    case 0:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, LiveStreamActivity.class));
                        break;
                    case 1: {
                        Intent intent = new Intent(mainMenuActivity, GridStreamsActivity.class);
                        // Movies and series share GridStreamsActivity; the streams_type extra,
                        // "vod" or "series", tells it which list to show.
                        intent.putExtra("streams_type", "vod");
                        mainMenuActivity.startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(mainMenuActivity, GridStreamsActivity.class);
                        intent.putExtra("streams_type", "series");
                        mainMenuActivity.startActivity(intent);
                        break;
                    }
                    case 3:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, PlaylistsActivity.class));
                        // Opening the playlist list also finishes the main menu, so pressing back
                        // from the playlists does not return to it.
                        mainMenuActivity.finish();
                        break;
                    case 4:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, SettingsActivity.class));
                        break;
                    default:
                        // A MenuOption whose ordinal is above 4 throws here rather than being
                        // ignored.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                BasePlaylistActivity basePlaylistActivity = (BasePlaylistActivity) target;
                // The back press is passed straight to the activity's handleBackPressed; this
                // branch does nothing before or after it.
                basePlaylistActivity.handleBackPressed();
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
