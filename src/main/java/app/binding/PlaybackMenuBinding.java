/*
 * Binds a playback menu made of two RecyclerViews, a main menu and a sub menu, inside a
 * ConstraintLayout root. bind requires menu, a label and sub_menu to exist, in that order, and
 * throws a NullPointerException naming the first absent id. It then stores the root view as both
 * root and menuContainer.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;

import androidx.viewbinding.ViewBinding;

public final class PlaybackMenuBinding implements ViewBinding {
    public final RecyclerView menu;
    /**
     * The same object as root when the binding is built through bind.
     */
    public final ConstraintLayout menuContainer;
    public final ConstraintLayout root;
    public final RecyclerView subMenu;
    // The same lists under the names the player screens read them by; recyclerView is the sub menu
    public final RecyclerView menuList;
    public final RecyclerView subMenuList;
    public final RecyclerView recyclerView;

    public PlaybackMenuBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.menu = recyclerView;
        this.menuContainer = constraintLayout2;
        this.subMenu = recyclerView2;
        this.menuList = recyclerView;
        this.subMenuList = recyclerView2;
        this.recyclerView = recyclerView2;
    }

    public static PlaybackMenuBinding bind(View view) {
        int missingId = R.id.menu;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.menu);
        if (recyclerView != null) {
            // Cast only once menu was found; a root of another class throws ClassCastException
            // instead of the missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.playback_menu_label;
            // The label must exist, but no field keeps it.
            if (((AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.playback_menu_label)) != null) {
                missingId = R.id.sub_menu;
                RecyclerView recyclerView2 = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.sub_menu);
                if (recyclerView2 != null) {
                    // Passes the root twice, and the constructor copies the two lists into
                    // menuList, subMenuList and recyclerView, so each list is reachable by two or
                    // three names.
                    return new PlaybackMenuBinding(constraintLayout, recyclerView, constraintLayout, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
