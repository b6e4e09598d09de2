package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_stream_prefs: the stream switches and the live history size.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public class LiveHistoryBinding implements ViewBinding {
    public final ScrollView a;
    public final ScrollView root;
    public final SwitchCompat b;
    public final SwitchCompat autoLockAdultVods;
    public final ConstraintLayout c;
    public final ConstraintLayout container;
    public final SwitchCompat d;
    public final SwitchCompat directVodPlay;
    public final SwitchCompat e;
    public final SwitchCompat hideAdultVods;
    public final SwitchCompat f;
    public final SwitchCompat hideWatched;
    public final SwitchCompat hideWatchedStreams;
    public final Slider g;
    public final Slider liveHistoryMax;
    public final Slider maxLiveStreamsHistory;
    public final AppCompatTextView h;
    public final AppCompatTextView liveHistoryMaxPrompt;
    public final AppCompatTextView maxLiveStreamsHistoryPrompt;
    public final SwitchCompat i;
    public final SwitchCompat rememberLastCategory;
    public final SwitchCompat j;
    public final SwitchCompat rememberLastLiveStream;
    public final SwitchCompat rememberLastWatchedLiveStream;
    public final SwitchCompat k;
    public final SwitchCompat reverseUpDownButtons;
    public final SwitchCompat l;
    public final SwitchCompat showFavoritesCategory;
    public final SwitchCompat m;
    public final SwitchCompat showLiveFavoritesCategory;
    public final SwitchCompat n;
    public final SwitchCompat showWatchingCategory;

    public LiveHistoryBinding(ScrollView a, SwitchCompat b, ConstraintLayout c, SwitchCompat d, SwitchCompat e, SwitchCompat f, Slider g, AppCompatTextView h, SwitchCompat i, SwitchCompat j, SwitchCompat k, SwitchCompat l, SwitchCompat m, SwitchCompat n) {
        this.a = a;
        this.root = a;
        this.b = b;
        this.autoLockAdultVods = b;
        this.c = c;
        this.container = c;
        this.d = d;
        this.directVodPlay = d;
        this.e = e;
        this.hideAdultVods = e;
        this.f = f;
        this.hideWatched = f;
        this.hideWatchedStreams = f;
        this.g = g;
        this.liveHistoryMax = g;
        this.maxLiveStreamsHistory = g;
        this.h = h;
        this.liveHistoryMaxPrompt = h;
        this.maxLiveStreamsHistoryPrompt = h;
        this.i = i;
        this.rememberLastCategory = i;
        this.j = j;
        this.rememberLastLiveStream = j;
        this.rememberLastWatchedLiveStream = j;
        this.k = k;
        this.reverseUpDownButtons = k;
        this.l = l;
        this.showFavoritesCategory = l;
        this.m = m;
        this.showLiveFavoritesCategory = m;
        this.n = n;
        this.showWatchingCategory = n;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
