/*
 * Holds the views of one colour swatch row and returns the root ConstraintLayout from getRoot, as
 * ViewBinding requires. The constructor only stores the views it is given. The caller passes the
 * root a second time as container.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one colour swatch (layout list_item_color); container is the root itself.
 */
public final class ColorItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView badge;
    public final AppCompatImageView color;
    public final ConstraintLayout container;
    public final View focusIndicator;

    public ColorItemBinding(ConstraintLayout root, AppCompatImageView badge, AppCompatImageView color,
            ConstraintLayout container, View focusIndicator) {
        this.root = root;
        this.badge = badge;
        this.color = color;
        this.container = container;
        this.focusIndicator = focusIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
