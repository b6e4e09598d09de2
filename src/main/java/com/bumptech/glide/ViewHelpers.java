package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.obletix.R;
import com.obletix.data.models.UserPrefs;

/**
 * The app's view and player helpers (not Glide's). findChild is the view binding lookup every
 * binding inflater calls; it hands the call to the served ViewBindings.findChildViewById.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Finds the view with the given id among rootView's descendants, or null. */
    public static <T extends View> T findChild(View rootView, int id) {
        // Returns null rather than throwing when no descendant has the id. The cast to T is
        // unchecked.
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Builds the ExoPlayer of a PlayerView: buffers from the live (live = true) or movie settings,
     * extension renderers (the FFmpeg audio renderer) where they load, the listener added. A player
     * already on the view is released first, so a view never keeps two.
     */
    public static void setUpPlayer(PlayerView view, Context context, Player.Listener listener, UserPrefs prefs, boolean live) {
        Player old = view.getPlayer();
        // The listener is removed before release, so the old player's final events do not reach
        // it.
        if (old != null) {
            old.removeListener(listener);
            old.release();
        }
        int start = live ? prefs.getLiveStartBufferingDurationMillis() : prefs.getVodSeriesStartBufferingDurationMillis();
        int stop = live ? prefs.getLiveStopBufferingDurationMillis() : prefs.getVodSeriesStopBufferingDurationMillis();
        // DefaultLoadControl needs the playback thresholds not to exceed the minimum buffer, so
        // max covers both settings and is at least one second. For example, start 2500 and stop
        // 5000 give min and max buffers of 5000 ms and 2500 ms to start and to resume; a negative
        // start counts as 0.
        int max = Math.max(Math.max(start, stop), 1000);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(max, max, Math.max(start, 0), Math.max(start, 0))
                .build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        ExoPlayer player = new ExoPlayer.Builder(context, renderers).setLoadControl(loadControl).build();
        player.addListener(listener);
        view.setPlayer(player);
    }

    /** Plays uri on the player: the media item is replaced, prepared, and started when autoplay. */
    public static void playUri(ExoPlayer player, Context context, Object stream, Uri uri, boolean autoplay) {
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        // Without autoplay the item is prepared and buffers, but it stays paused.
        player.setPlayWhenReady(autoplay);
    }

    /** Play/pause toggle of the player screen: the button icon, the status text and the overlay follow. */
    public static void togglePlayback(ExoPlayer player, View playPause, TextView status, View overlay) {
        // After playback has ended, the toggle always plays and restarts from 0, even if
        // playWhenReady is still true.
        boolean play = !player.getPlayWhenReady() || player.getPlaybackState() == Player.STATE_ENDED;
        if (play && player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(play);
        // Only an ImageView gets the icon. A null status or overlay is left alone.
        if (playPause instanceof android.widget.ImageView) {
            ((android.widget.ImageView) playPause).setImageResource(
                    play ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
        }
        if (status != null) {
            Context context = status.getContext();
            status.setText(play ? R.string.playing : R.string.paused);
            status.setTextColor(context.getColor(play ? R.color.playing : R.color.paused));
        }
        if (overlay != null) {
            overlay.setVisibility(play ? View.GONE : View.VISIBLE);
        }
    }
}
