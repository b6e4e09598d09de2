/*
 * Carries out a playback step chosen by kind on the screen given as target, with the stream given
 * as payload: kind 1 starts a live stream on its screen, and kind 2 moves the player to the
 * stream's last stop position and lets it play.
 */
package app.playlist;

import androidx.media3.exoplayer.ExoPlayer;

import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.PlayerActivity;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.live.LiveStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player screens' kinds of DispatchTask (1: start a live stream, 2: resume a stream at its
 * saved position), moved unchanged out of DispatchTask so that it builds without those screens.
 */
public final class PlaybackAction implements Function0 {
    /**
     * Any kind other than 1 or 2 does nothing and still returns Unit.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public PlaybackAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                LiveStreamActivity activity = (LiveStreamActivity) this.target;
                LiveStream stream = (LiveStream) this.payload;
                activity.startStream(stream);
                break;
            }
            case 2: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Stream stream = (Stream) this.payload;
                ExoPlayer player = activity.getPlayer();
                long lastStopPosition = stream.getLastStopPosition();
                // The seek comes before setPlayWhenReady, so playback starts at the saved position
                // and not where the player stood.
                player.seekTo(lastStopPosition);
                activity.getPlayer().setPlayWhenReady(true);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
