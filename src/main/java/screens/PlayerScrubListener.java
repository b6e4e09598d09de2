/*
 * Links the player's time bar to the screen. Starting and stopping a scrub both put the screen
 * into INFOBAR mode, each with its own arguments. Moving only updates the position text, and only
 * a stop that was not cancelled moves the player.
 */
package screens;

import androidx.media3.ui.TimeBar;

import com.google.android.gms.internal.measurement.TimeFormats;
import com.obletix.activities.PlayerActivity;

import app.binding.PlaybackControlsBinding;
import app.loading.BasePlayerActivity;
import app.loading.ViewMode;

/**
 * The player's time bar: while scrubbing the info bar stays up and shows the position; letting go
 * seeks there.
 */
public final class PlayerScrubListener implements TimeBar.OnScrubListener {
    public final PlayerActivity activity;
    public final PlaybackControlsBinding controls;

    public PlayerScrubListener(PlayerActivity activity, PlaybackControlsBinding controls) {
        this.activity = activity;
        this.controls = controls;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        BasePlayerActivity.applyInfoBarStateDefaults(activity, ViewMode.INFOBAR, -1, false, 4);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Shows the position under the finger, not the player's, because nothing seeks until the
        // scrub ends.
        controls.currentDurationText.setText(TimeFormats.formatDuration(position));
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        // A cancelled scrub leaves playback where it was, but the info bar state is still
        // reapplied below.
        if (!canceled) {
            activity.getAttachedPlayer().seekTo(position);
        }
        BasePlayerActivity.applyInfoBarStateDefaults(activity, ViewMode.INFOBAR, 0, false, 6);
    }
}
