/*
 * Wraps one episode cell: a self-scrolling name text and two image views named for the watched and
 * watching states.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.custom.ui.FocusFixConstraintLayout;

/**
 * Views of one episode cell (layout list_item_episode); container is the root itself.
 */
public final class ListItemEpisodeBinding implements ViewBinding {
    public final FocusFixConstraintLayout root;
    public final FocusFixConstraintLayout container;
    public final AppCompatImageView isWatched;
    public final AppCompatImageView isWatching;
    public final AutoScrollingTextView name;

    /**
     * The caller supplies root and container separately, so they are the same object only when it
     * passes the same layout twice.
     */
    public ListItemEpisodeBinding(FocusFixConstraintLayout root, FocusFixConstraintLayout container,
            AppCompatImageView isWatched, AppCompatImageView isWatching, AutoScrollingTextView name) {
        this.root = root;
        this.container = container;
        this.isWatched = isWatched;
        this.isWatching = isWatching;
        this.name = name;
    }

    /**
     * Narrows the return type to FocusFixConstraintLayout, so callers get the layout without a
     * cast.
     */
    @Override
    public FocusFixConstraintLayout getRoot() {
        return root;
    }
}
