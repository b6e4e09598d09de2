package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_settings: the page menu on the left, the page container on the right.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView container;
    public final FragmentContainerView fragmentContainer;
    public final RecyclerView recyclerView;
    public final RecyclerView menuList;
    public final RecyclerView leftList;

    /**
     * Only three views come in. container and fragmentContainer are one view, and recyclerView,
     * menuList and leftList are one RecyclerView, so a change made through any of those names is
     * the same change.
     */
    public SettingsBinding(ConstraintLayout root, FragmentContainerView container, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.fragmentContainer = container;
        this.recyclerView = recyclerView;
        this.menuList = recyclerView;
        this.leftList = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
