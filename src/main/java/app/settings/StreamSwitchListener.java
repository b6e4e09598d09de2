/*
 * One checked-change listener class serves ten switches in StreamPreferencesFragment. The kind
 * fixed at construction picks which StreamKeys boolean is written, and each toggle stores the new
 * checked state through the fragment's view model.
 */
package app.settings;

import android.widget.CompoundButton;

import settings.StreamKeys;
import kotlin.jvm.internal.Intrinsics;

public final class StreamSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final StreamPreferencesFragment owner;

    /**
     * The index is stored unchecked and decides the key for the listener's whole life.
     */
    public StreamSwitchListener(StreamPreferencesFragment owner, int index) {
        this.kind = index;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Kinds 0 through 8 map one-to-one to the keys below, and any other value, negatives
        // included, writes autoLockAdultVods. Example: new StreamSwitchListener(fragment, 5)
        // stores hideWatchedStreams each time its switch changes.
        switch (this.kind) {
            case 0:
                // The button is not otherwise used, but a null one still throws
                // NullPointerException here before anything is written.
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.hideAdultVods, isChecked);
                // Each case returns, so no write falls through into the next key.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.reverseUpDownButtons, isChecked);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.rememberLastCategory, isChecked);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.rememberLastWatchedLiveStream, isChecked);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.showLiveFavoritesCategory, isChecked);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.hideWatchedStreams, isChecked);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.showFavoritesCategory, isChecked);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.showWatchingCategory, isChecked);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.directVodPlay, isChecked);
                return;
            default:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                this.owner.getViewModel().putBoolean(StreamKeys.autoLockAdultVods, isChecked);
        }
    }
}
