package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import viewroot.RootBinding;

public final class PlayerBinding implements RootBinding {
    public final AppCompatImageView artwork;
    public final PlaybackControlsBinding controlsBinding;
    public final PlaybackMenuBinding menuBinding;
    public final AppCompatImageButton playButton;
    public final PlayerView playerView;
    public final ConstraintLayout root;
    public final AppCompatImageView thumbnail;

    /**
     * Arguments come in the order artwork, play button, menu binding, player view, thumbnail,
     * controls binding, which differs from the field order. Both image views share a type, so
     * passing them the other way round compiles and silently swaps artwork and thumbnail.
     */
    public PlayerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton, PlaybackMenuBinding playbackMenuBinding, PlayerView playerView, AppCompatImageView appCompatImageView2, PlaybackControlsBinding playbackControlsBinding) {
        this.root = constraintLayout;
        this.artwork = appCompatImageView;
        this.playButton = appCompatImageButton;
        this.menuBinding = playbackMenuBinding;
        this.playerView = playerView;
        this.thumbnail = appCompatImageView2;
        this.controlsBinding = playbackControlsBinding;
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
