/*
 * Inflates one list row and binds its root layout, count text, watched and watching icons and
 * scrolling name text. inflate looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a layout that lacks any of these
 * views never yields a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    /**
     * Refers to the same LinearLayout as root, because inflate passes that one view for both.
     */
    public final LinearLayout content;
    public final AppCompatTextView countText;
    public final AutoScrollingTextView nameText;
    public final LinearLayout root;
    public final ImageView watchedIcon;
    public final ImageView watchingIcon;

    public ListItemBinding(LinearLayout root, LinearLayout content, AppCompatTextView count, ImageView watched, ImageView watching, AutoScrollingTextView name) {
        this.root = root;
        this.content = content;
        this.countText = count;
        this.watchedIcon = watched;
        this.watchingIcon = watching;
        this.nameText = name;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent with attachToRoot false, so the parent supplies layout params
        // but the caller must add the row itself.
        View view = inflater.inflate(R.layout.list_item, parent, false);
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here, before any of the missing-view checks below.
        LinearLayout linearLayout = (LinearLayout) view;

        AppCompatTextView count = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.count);
        // getResourceName turns the id into its package:type/entry name, so the message names the
        // missing count view rather than a bare number.
        if (count == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.count)));

        ImageView watched = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_watched);
        if (watched == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.is_watched)));

        ImageView watching = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_watching);
        if (watching == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.is_watching)));

        AutoScrollingTextView name = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.name);
        if (name == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));

        AppCompatTextView number = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.number);
        if (number == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.number)));

        return new ListItemBinding(linearLayout, linearLayout, count, watched, watching, name);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
