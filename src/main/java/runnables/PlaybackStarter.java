package runnables;

import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.ViewHelpers;
import com.obletix.activities.PlayerActivity;

/**
 * Posted by the player screen (kind 1): plays its uri, keeping a position asked for before the
 * media was set (resume), and starts the progress updates.
 */
public final class PlaybackStarter implements Runnable {
    public final PlayerActivity activity;
    public final boolean autoplay;
    public final int kind;

    public PlaybackStarter(PlayerActivity activity, boolean autoplay, int kind) {
        this.activity = activity;
        this.autoplay = autoplay;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A post that runs after the screen closes, or before the view has a player, does nothing.
        if (activity.isFinishing() || activity.getPlayerView().getPlayer() == null) {
            return;
        }
        ExoPlayer player = activity.getAttachedPlayer();
        // Read before playUri so a position asked for before the media was set survives it.
        long resume = player.getCurrentPosition();
        ViewHelpers.playUri(player, activity, activity.getStream(), activity.uri, autoplay);
        // A position of 0 starts from the beginning without a seek.
        if (resume > 0) {
            player.seekTo(resume);
        }
        // Removed first so only one progress update is ever pending on the handler.
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.handler.post(activity.progressUpdater);
    }
}
