/*
 * Keeps the views of the grid streams screen together: a categories list and a streams list, each
 * inside its own browse frame, plus a search button, search input, title and empty-state text. The
 * constructor only stores the nine views it is given, and getRoot returns the layout passed first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_grid_streams (built by screens.GridStreamsBindingInflater). rootLayout
 * is a second name of the root, which the grid screen reads it by.
 */
public final class GridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final RecyclerView categoriesList;
    public final BrowseFrameLayout categoriesLayout;
    public final AppCompatTextView emptyView;
    public final AppCompatImageButton searchButton;
    public final AppCompatAutoCompleteTextView searchInput;
    public final BrowseFrameLayout streamsLayout;
    public final RecyclerView streamsList;
    public final AppCompatTextView title;

    /**
     * categoriesLayout comes before categoriesList here although the fields are declared the other
     * way round; the inflater must follow this parameter order.
     */
    public GridBinding(ConstraintLayout root, BrowseFrameLayout categoriesLayout, RecyclerView categoriesList,
            AppCompatTextView emptyView, AppCompatImageButton searchButton, AppCompatAutoCompleteTextView searchInput,
            BrowseFrameLayout streamsLayout, RecyclerView streamsList, AppCompatTextView title) {
        this.root = root;
        this.rootLayout = root;
        this.categoriesLayout = categoriesLayout;
        this.categoriesList = categoriesList;
        this.emptyView = emptyView;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.streamsLayout = streamsLayout;
        this.streamsList = streamsList;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the same object as rootLayout, so either may be used to attach the screen.
        return root;
    }
}
