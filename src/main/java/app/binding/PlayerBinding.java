/*
 * Groups the player screen's root, player view, artwork and thumbnail images, a play button, and
 * the nested controls and menu bindings. It has no bind or inflate of its own, so callers build
 * the nested bindings first and pass them in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final AppCompatImageView artwork;
    public final PlaybackControlsBinding controlsBinding;
    public final PlaybackMenuBinding menuBinding;
    public final AppCompatImageButton playButton;
    public final PlayerView playerView;
    public final ConstraintLayout root;
    public final AppCompatImageView thumbnail;
    // The same views under the names PlayerActivity and its helpers read them by
    public final AppCompatImageView forwardIndicator;
    public final AppCompatImageView rewindIndicator;
    public final AppCompatImageButton playerOverlay;
    public final AppCompatImageButton playerContainer;
    public final PlaybackMenuBinding playbackMenuLayout;
    public final PlaybackControlsBinding streamInfo;

    public PlayerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton, PlaybackMenuBinding playbackMenuBinding, PlayerView playerView, AppCompatImageView appCompatImageView2, PlaybackControlsBinding playbackControlsBinding) {
        this.root = constraintLayout;
        this.artwork = appCompatImageView;
        this.playButton = appCompatImageButton;
        this.menuBinding = playbackMenuBinding;
        this.playerView = playerView;
        this.thumbnail = appCompatImageView2;
        this.controlsBinding = playbackControlsBinding;
        // The aliases cross names: forwardIndicator is artwork and rewindIndicator is thumbnail,
        // while playerOverlay and playerContainer both point at the single play button.
        this.forwardIndicator = this.artwork;
        this.rewindIndicator = this.thumbnail;
        this.playerOverlay = this.playButton;
        this.playerContainer = this.playButton;
        // playbackMenuLayout and streamInfo share the nested binding objects, so views reached
        // through them are the same as those reached through menuBinding and controlsBinding.
        this.playbackMenuLayout = this.menuBinding;
        this.streamInfo = this.controlsBinding;
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
