/*
 * Holds the views of one player menu row, an icon and a name, and returns the LinearLayout root
 * from getRoot for ViewBinding users. The constructor stores the given views unchanged.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one row of the player menu (layout list_item_playback_menu).
 */
public final class PlaybackMenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final AppCompatTextView name;

    public PlaybackMenuItemBinding(LinearLayout root, ImageView icon, AppCompatTextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
