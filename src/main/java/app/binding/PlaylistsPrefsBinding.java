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
    public final ScrollView a;
    public final ScrollView root;
    public final Slider b;
    public final Slider backgroundPlaylistsUpdate;
    public final Slider backgroundPlaylistsUpdateDays;
    public final AppCompatTextView c;
    public final AppCompatTextView backgroundPlaylistsUpdatePrompt;
    public final SwitchCompat d;
    public final SwitchCompat onlyOnUnmeteredNetworks;
    public final SwitchCompat e;
    public final SwitchCompat onlyWhenBatteryNotLow;
    public final SwitchCompat f;
    public final SwitchCompat onlyWhenCharging;
    public final SwitchCompat g;
    public final SwitchCompat onlyWhenDeviceIdle;
    public final ConstraintLayout h;
    public final ConstraintLayout container;
    public final Slider i;
    public final Slider forcePlaylistUpdate;
    public final Slider forcePlaylistUpdateDays;
    public final AppCompatTextView j;
    public final AppCompatTextView forcePlaylistUpdatePrompt;

    public PlaylistsPrefsBinding(ScrollView a, Slider b, AppCompatTextView c, SwitchCompat d, SwitchCompat e, SwitchCompat f, SwitchCompat g, ConstraintLayout h, Slider i, AppCompatTextView j) {
        this.a = a;
        this.root = a;
        this.b = b;
        this.backgroundPlaylistsUpdate = b;
        this.backgroundPlaylistsUpdateDays = b;
        this.c = c;
        this.backgroundPlaylistsUpdatePrompt = c;
        this.d = d;
        this.onlyOnUnmeteredNetworks = d;
        this.e = e;
        this.onlyWhenBatteryNotLow = e;
        this.f = f;
        this.onlyWhenCharging = f;
        this.g = g;
        this.onlyWhenDeviceIdle = g;
        this.h = h;
        this.container = h;
        this.i = i;
        this.forcePlaylistUpdate = i;
        this.forcePlaylistUpdateDays = i;
        this.j = j;
        this.forcePlaylistUpdatePrompt = j;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
