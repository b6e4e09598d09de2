/*
 * Holds the playlist update settings page's views: a slider and prompt for background updates,
 * four switches named for device conditions, and a slider and prompt for forced updates. The
 * constructor takes ten views and fills twelve fields, giving each of the two sliders a second
 * name ending in Days.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_playlists_prefs: background and forced playlist updates.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class PlaylistsPrefsBinding implements ViewBinding {
    public final ScrollView root;
    public final Slider backgroundPlaylistsUpdate;
    public final Slider backgroundPlaylistsUpdateDays;
    public final AppCompatTextView backgroundPlaylistsUpdatePrompt;
    public final SwitchCompat onlyOnUnmeteredNetworks;
    public final SwitchCompat onlyWhenBatteryNotLow;
    public final SwitchCompat onlyWhenCharging;
    public final SwitchCompat onlyWhenDeviceIdle;
    public final ConstraintLayout container;
    public final Slider forcePlaylistUpdate;
    public final Slider forcePlaylistUpdateDays;
    public final AppCompatTextView forcePlaylistUpdatePrompt;

    /**
     * The four SwitchCompat arguments sit side by side with the same type, so swapping two of them
     * at a call site compiles and binds each switch to the wrong name.
     */
    public PlaylistsPrefsBinding(ScrollView root, Slider backgroundPlaylistsUpdate,
            AppCompatTextView backgroundPlaylistsUpdatePrompt, SwitchCompat onlyOnUnmeteredNetworks,
            SwitchCompat onlyWhenBatteryNotLow, SwitchCompat onlyWhenCharging,
            SwitchCompat onlyWhenDeviceIdle, ConstraintLayout container, Slider forcePlaylistUpdate,
            AppCompatTextView forcePlaylistUpdatePrompt) {
        this.root = root;
        this.backgroundPlaylistsUpdate = backgroundPlaylistsUpdate;
        // backgroundPlaylistsUpdateDays and backgroundPlaylistsUpdate are one slider, so a value
        // set or listener added through either is seen through both.
        this.backgroundPlaylistsUpdateDays = backgroundPlaylistsUpdate;
        this.backgroundPlaylistsUpdatePrompt = backgroundPlaylistsUpdatePrompt;
        this.onlyOnUnmeteredNetworks = onlyOnUnmeteredNetworks;
        this.onlyWhenBatteryNotLow = onlyWhenBatteryNotLow;
        this.onlyWhenCharging = onlyWhenCharging;
        this.onlyWhenDeviceIdle = onlyWhenDeviceIdle;
        this.container = container;
        this.forcePlaylistUpdate = forcePlaylistUpdate;
        // Likewise forcePlaylistUpdateDays is the forced update slider itself, not a separate
        // control.
        this.forcePlaylistUpdateDays = forcePlaylistUpdate;
        this.forcePlaylistUpdatePrompt = forcePlaylistUpdatePrompt;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
