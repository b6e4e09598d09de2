/*
 * Turns a LayoutInflater into a PlayerBinding for the player screen. It inflates activity_player
 * with no parent and looks up six views by id. Two of those views, the menu and the info bar, are
 * included layouts, and each becomes its own nested binding through bind(). If any view is
 * missing, it throws before building anything.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.obletix.R;

import app.binding.PlaybackControlsBinding;
import app.binding.PlaybackMenuBinding;
import app.binding.PlayerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflates the movie / episode player (activity_player) into a PlayerBinding (= ActivityPlayerBinding),
 * failing on the first required view that is absent.
 */
public final class PlayerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PlayerBindingInflater INSTANCE = new PlayerBindingInflater();

    public PlayerBindingInflater() {
        // Presents this object as a one-argument reference to PlayerBinding's
        // inflate(LayoutInflater) method, with its owner, name and JVM signature.
        super(1, PlayerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/binding/PlayerBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg) {
        View view = ((LayoutInflater) inflaterArg).inflate(R.layout.activity_player, null, false);
        AppCompatImageView forwardIndicator = com.bumptech.glide.ViewHelpers.findChild(view, R.id.forward_indicator);
        AppCompatImageButton overlay = com.bumptech.glide.ViewHelpers.findChild(view, R.id.overlay);
        // This view is held only as a plain View because its children are reached through
        // PlaybackMenuBinding.bind below.
        View playbackMenuLayout = com.bumptech.glide.ViewHelpers.findChild(view, R.id.playback_menu_layout);
        PlayerView playerView = com.bumptech.glide.ViewHelpers.findChild(view, R.id.player_view);
        AppCompatImageView rewindIndicator = com.bumptech.glide.ViewHelpers.findChild(view, R.id.rewind_indicator);
        View streamInfo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.stream_info);
        // All six lookups finish before this single check, so the message does not name the absent
        // id.
        if (forwardIndicator == null || overlay == null || playbackMenuLayout == null || playerView == null
                || rewindIndicator == null || streamInfo == null) {
            throw new NullPointerException("Missing required view in activity_player");
        }
        // The root must be a ConstraintLayout for this cast to work, and the two nested bindings
        // are built from the included views found above.
        return new PlayerBinding((ConstraintLayout) view, forwardIndicator, overlay,
                PlaybackMenuBinding.bind(playbackMenuLayout), playerView, rewindIndicator,
                PlaybackControlsBinding.bind(streamInfo));
    }
}
