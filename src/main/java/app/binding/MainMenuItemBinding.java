/*
 * Holds the views of one main menu row, an icon and a title inside a layout, in final fields set
 * once by the constructor; getRoot narrows its return type to ConstraintLayout so callers can use
 * the layout without a cast.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one main menu item (layout list_item_main_menu); content is the root itself.
 */
public final class MainMenuItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView icon;
    public final AppCompatTextView title;

    public MainMenuItemBinding(ConstraintLayout root, ConstraintLayout content, ImageView icon, AppCompatTextView title) {
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
