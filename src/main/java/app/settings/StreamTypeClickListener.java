/*
 * Opens the size-mode list dialog for one stream type: kind 0 is live, 1 is vod, and any other
 * kind is series. Each click writes the type to the fragment's sizeStreamType field before the
 * dialog opens, so any code reading that field while the dialog is shown sees the type of the
 * button just clicked.
 */
package app.settings;

import android.view.View;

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
                // sizeStreamType must be set before the dialog opens, since all three buttons share
                // the same sizeModeAdapter.
                fragment.sizeStreamType = "live";
                fragment.showListDialog(fragment.sizeModeAdapter);
                return;
            }
            case 1: {
                PlaybackPrefsFragment fragment = this.fragment;
                fragment.sizeStreamType = "vod";
                fragment.showListDialog(fragment.sizeModeAdapter);
                return;
            }
            // Any kind other than 0 or 1 selects series.
            default: {
                PlaybackPrefsFragment fragment = this.fragment;
                fragment.sizeStreamType = "series";
                fragment.showListDialog(fragment.sizeModeAdapter);
                return;
            }
        }
    }
}
