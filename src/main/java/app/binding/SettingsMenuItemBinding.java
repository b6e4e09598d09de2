package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of list_item_settings_menu, a row of the settings page menu. There is no
 * container field: the row's text view is the root itself, and title names the same view.
 */
public final class SettingsMenuItemBinding implements ViewBinding {
    public final AppCompatTextView root;
    public final AppCompatTextView title;

    /**
     * getRoot returns root. Per the class note, title is that same text view, so text set through
     * title shows on the row.
     */
    public SettingsMenuItemBinding(AppCompatTextView root, AppCompatTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
