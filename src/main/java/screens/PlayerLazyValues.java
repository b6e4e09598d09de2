package screens;

import android.view.animation.AnimationUtils;

import com.obletix.R;
import com.obletix.activities.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player screen's lazy values and one dialog action: kind 0 the episode of the intent (null for
 * a movie), 1 and 2 the fade of the forward / rewind indicator, 3 "start from beginning".
 */
public final class PlayerLazyValues implements Function0 {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerLazyValues(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Null when started without an "episode" extra, as for a movie.
                return activity.getIntent().getSerializableExtra("episode");
            case 1:
            case 2:
                // Each call loads its own Animation, so the two indicators never share one.
                return AnimationUtils.loadAnimation(activity, R.anim.indicator_fade_out);
            // Every kind above 2 is the "start from beginning" action.
            default:
                // Seek, then play, so playback starts at 0 even when it was paused.
                activity.getAttachedPlayer().seekTo(0);
                activity.getAttachedPlayer().setPlayWhenReady(true);
                return Unit.INSTANCE;
        }
    }
}
