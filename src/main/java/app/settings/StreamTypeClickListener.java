package app.settings;

import android.view.View;

/**
 * Records which stream type (live, vod or series) the aspect-ratio dialog applies to, then opens
 * that dialog.
 */
public final class StreamTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaybackPrefsFragment fragment;

    public StreamTypeClickListener(PlaybackPrefsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlaybackPrefsFragment fragment = this.fragment;
                // selectedMode must be set before the dialog opens, since all three buttons share
                // the same aspectRatioPresenter.
                fragment.selectedMode = "live";
                fragment.showListDialog(fragment.aspectRatioPresenter);
                return;
            }
            case 1: {
                PlaybackPrefsFragment fragment = this.fragment;
                fragment.selectedMode = "vod";
                fragment.showListDialog(fragment.aspectRatioPresenter);
                return;
            }
            default: {
                PlaybackPrefsFragment fragment = this.fragment;
                fragment.selectedMode = "series";
                fragment.showListDialog(fragment.aspectRatioPresenter);
                return;
            }
        }
    }
}
