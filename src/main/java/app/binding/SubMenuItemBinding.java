/*
 * Inflates one sub menu row under the given parent without attaching it, and binds its
 * LinearLayout root and scrolling name text. If the name child is absent, it throws a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;

import androidx.viewbinding.ViewBinding;

public final class SubMenuItemBinding implements ViewBinding {
    public final LinearLayout content;
    public final LinearLayout root;
    public final AutoScrollingTextView nameText;

    /**
     * inflate passes the same LinearLayout as both linearLayout and linearLayout2, so root and
     * content reach the same row.
     */
    public SubMenuItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, AutoScrollingTextView autoScrollingTextView) {
        this.root = linearLayout;
        this.content = linearLayout2;
        this.nameText = autoScrollingTextView;
    }

    public static SubMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.list_item_playback_sub_menu, viewGroup, false);
        // The root cast comes before the child lookup, so a root that is not a LinearLayout fails
        // with ClassCastException first.
        LinearLayout linearLayout = (LinearLayout) inflate;
        AutoScrollingTextView autoScrollingTextView = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.name);
        if (autoScrollingTextView != null) {
            return new SubMenuItemBinding(linearLayout, linearLayout, autoScrollingTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.name)));
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
