/*
 * Carries the views of one playlist row: name, icon, default mark, account status, last update,
 * stream counts by type, favorites and a loading indicator, alongside a playlist info section.
 * Each of the 14 constructor arguments goes into exactly one field, with no second names, unlike
 * the settings bindings.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletix.custom.ui.AutoScrollingTextView;

/**
 * Views of one playlist row (layout list_item_playlist), built by PlaylistViewHolder.
 */
public final class ListItemPlaylistBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView accountStatus;
    public final ConstraintLayout container;
    public final AppCompatTextView favorites;
    public final AppCompatImageView isDefault;
    public final AppCompatTextView lastUpdate;
    public final AppCompatTextView liveStreams;
    public final ProgressBar loadingInfo;
    public final AutoScrollingTextView name;
    public final AppCompatImageView playlistIcon;
    public final ConstraintLayout playlistInfo;
    public final AppCompatTextView prompt;
    public final AppCompatTextView seriesStreams;
    public final AppCompatTextView vodStreams;

    /**
     * After rootView the parameters run in alphabetical order; several share AppCompatTextView, so
     * the caller must pass them in exactly this order or text lands in the wrong view.
     */
    public ListItemPlaylistBinding(ConstraintLayout rootView, AppCompatTextView accountStatus, ConstraintLayout container,
            AppCompatTextView favorites, AppCompatImageView isDefault, AppCompatTextView lastUpdate,
            AppCompatTextView liveStreams, ProgressBar loadingInfo, AutoScrollingTextView name,
            AppCompatImageView playlistIcon, ConstraintLayout playlistInfo, AppCompatTextView prompt,
            AppCompatTextView seriesStreams, AppCompatTextView vodStreams) {
        this.rootView = rootView;
        this.accountStatus = accountStatus;
        this.container = container;
        this.favorites = favorites;
        this.isDefault = isDefault;
        this.lastUpdate = lastUpdate;
        this.liveStreams = liveStreams;
        this.loadingInfo = loadingInfo;
        this.name = name;
        this.playlistIcon = playlistIcon;
        this.playlistInfo = playlistInfo;
        this.prompt = prompt;
        this.seriesStreams = seriesStreams;
        this.vodStreams = vodStreams;
    }

    /**
     * Returns rootView typed as ConstraintLayout, so the holder can attach it or set its layout
     * params without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
