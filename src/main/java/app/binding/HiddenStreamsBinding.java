package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_hidden_streams: the hidden streams of the playlist by tab.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class HiddenStreamsBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ConstraintLayout b;
    public final ConstraintLayout container;
    public final AppCompatButton c;
    public final AppCompatButton live;
    public final AppCompatButton liveButton;
    public final AppCompatTextView d;
    public final AppCompatTextView noStreams;
    public final AppCompatButton e;
    public final AppCompatButton series;
    public final AppCompatButton seriesButton;
    public final RecyclerView f;
    public final RecyclerView streams;
    public final AppCompatButton g;
    public final AppCompatButton vods;
    public final AppCompatButton vodButton;

    public HiddenStreamsBinding(ConstraintLayout a, ConstraintLayout b, AppCompatButton c, AppCompatTextView d, AppCompatButton e, RecyclerView f, AppCompatButton g) {
        this.a = a;
        this.root = a;
        this.rootView = a;
        this.b = b;
        this.container = b;
        this.c = c;
        this.live = c;
        this.liveButton = c;
        this.d = d;
        this.noStreams = d;
        this.e = e;
        this.series = e;
        this.seriesButton = e;
        this.f = f;
        this.streams = f;
        this.g = g;
        this.vods = g;
        this.vodButton = g;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
