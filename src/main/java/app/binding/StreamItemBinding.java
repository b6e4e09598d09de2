/*
 * Holds the views of one grid cell for a stream: logo, name, an adult label and four state icons
 * for favorite, locked, watched and watching. Each of the nine constructor arguments fills one
 * field with no shared names, and getRoot returns the FocusFixConstraintLayout type so callers can
 * use it without a cast.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.custom.ui.FocusFixConstraintLayout;

/**
 * Views of one poster cell of the grid (layout list_item_grid); container is the root itself.
 */
public final class StreamItemBinding implements ViewBinding {
    public final FocusFixConstraintLayout root;
    public final AppCompatTextView adultOnly;
    public final FocusFixConstraintLayout container;
    public final AppCompatImageView isFavorite;
    public final AppCompatImageView isLocked;
    public final AppCompatImageView isWatched;
    public final AppCompatImageView isWatching;
    public final ImageView logo;
    public final AutoScrollingTextView name;

    /**
     * The four AppCompatImageView arguments share one type and follow alphabetical order, so
     * swapping two compiles and shows each state on the wrong icon.
     */
    public StreamItemBinding(FocusFixConstraintLayout root, AppCompatTextView adultOnly,
            FocusFixConstraintLayout container, AppCompatImageView isFavorite, AppCompatImageView isLocked,
            AppCompatImageView isWatched, AppCompatImageView isWatching, ImageView logo, AutoScrollingTextView name) {
        this.root = root;
        this.adultOnly = adultOnly;
        this.container = container;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.isWatched = isWatched;
        this.isWatching = isWatching;
        this.logo = logo;
        this.name = name;
    }

    @Override
    public FocusFixConstraintLayout getRoot() {
        return root;
    }
}
