/*
 * Handles focus search for the series screen's browse frames: mode 0 watches the seasons list, and
 * any other mode watches the episodes list. While the watched list has focus, the currently
 * focused view is returned, so focus stays where it is. Otherwise null is returned, and the
 * default focus search picks the next view.
 */
package app.ui;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import com.obletix.activities.SeriesActivity;

import app.binding.SeriesBinding;
import app.loading.BasePlaylistActivity;

public final class SeriesFocusSearch implements BrowseFrameLayout.OnFocusSearchListener {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesFocusSearch(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final View onFocusSearch(View focused, int direction) {
        int mode = this.mode;
        BasePlaylistActivity basePlaylistActivity = this.activity;
        switch (mode) {
            case 0: {
                return !((SeriesBinding) basePlaylistActivity.getBinding()).seasons.hasFocus() ? null : focused;
            }
            default: {
                return !((SeriesBinding) basePlaylistActivity.getBinding()).episodes.hasFocus() ? null : focused;
            }
        }
    }
}
