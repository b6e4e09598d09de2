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
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatButton live;
    public final AppCompatButton liveButton;
    public final AppCompatTextView noStreams;
    public final AppCompatButton series;
    public final AppCompatButton seriesButton;
    public final RecyclerView streams;
    public final AppCompatButton vods;
    public final AppCompatButton vodButton;

    /**
     * Seven views fill eleven fields. root and rootView, live and liveButton, series and
     * seriesButton, and vods and vodButton each hold one view, so a change made through either
     * name is seen through the other.
     */
    public HiddenStreamsBinding(ConstraintLayout root, ConstraintLayout container, AppCompatButton live, AppCompatTextView noStreams, AppCompatButton series, RecyclerView streams, AppCompatButton vods) {
        this.root = root;
        this.rootView = root;
        this.container = container;
        this.live = live;
        this.liveButton = live;
        this.noStreams = noStreams;
        this.series = series;
        this.seriesButton = series;
        this.streams = streams;
        this.vods = vods;
        this.vodButton = vods;
    }

    @Override
    public View getRoot() {
        // This is the same ConstraintLayout that rootView holds.
        return root;
    }
}
