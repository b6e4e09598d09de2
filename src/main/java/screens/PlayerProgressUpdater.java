/*
 * A Runnable that reschedules itself through the activity's handler. Each run reads the attached
 * ExoPlayer's position, duration and buffered position and copies them into the playback controls'
 * texts and time bar. It also marks the current stream as watched once the time left drops to the
 * user's threshold. It stops on its own as soon as the activity is finishing or the player view
 * has no player, because it then returns without posting again.
 */
package screens;

import com.google.android.gms.internal.measurement.TimeFormats;
import com.obletix.activities.PlayerActivity;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.series.SeriesStream;

import androidx.media3.exoplayer.ExoPlayer;

import app.binding.PlaybackControlsBinding;

/**
 * Updates the player's position, duration and time bar every second while the screen shows. Near
 * the end (the "mark as watched" time left) the movie, or the series on its last episode, counts
 * as watched.
 */
public final class PlayerProgressUpdater implements Runnable {
    public final PlayerActivity activity;
    public final PlaybackControlsBinding controls;
    /**
     * Episodes of a series are marked watched only when this is true; movies ignore it.
     */
    public final boolean lastEpisode;

    public PlayerProgressUpdater(PlayerActivity activity, PlaybackControlsBinding controls, boolean lastEpisode) {
        this.activity = activity;
        this.controls = controls;
        this.lastEpisode = lastEpisode;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.getPlayerView().getPlayer() == null) {
            return;
        }
        ExoPlayer player = activity.getAttachedPlayer();
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        controls.currentDurationText.setText(TimeFormats.formatDuration(position));
        // An unknown duration is not positive, so the total and the bar wait until the media
        // reports a length.
        if (duration > 0) {
            controls.totalDurationText.setText(TimeFormats.formatDuration(duration));
            controls.progressBar.setDuration(duration);
            controls.progressBar.setPosition(position);
            controls.progressBar.setBufferedPosition(player.getBufferedPosition());
            Stream stream = activity.getCurrentStream();
            // The setting is in minutes. For example, with 5 the limit is 300000 ms, so a
            // 100-minute movie at 96 minutes (4 minutes left) is marked.
            long leftMillis = activity.getPrefs().getSetWatchedWhenLeft() * 60_000L;
            // The stream's watched flag keeps the mark from being set again on every later tick.
            if (stream != null && duration - position <= leftMillis && !stream.getIfStreamIsWatched()
                    && (!(stream instanceof SeriesStream) || lastEpisode)) {
                stream.setStreamAsWatched(true);
            }
        }
        // Removing any pending copy first means only one runs, even when PlaybackStarter has also
        // posted this updater.
        activity.handler.removeCallbacks(this);
        activity.handler.postDelayed(this, 1000);
    }
}
