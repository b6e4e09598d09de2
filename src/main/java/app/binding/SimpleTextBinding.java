/*
 * Binds a list item layout whose only view is a text view, so the root and text fields are one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.obletix.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final AppCompatTextView root;
    public final AppCompatTextView text;

    public SimpleTextBinding(AppCompatTextView root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    public static SimpleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.simple_textview_list_item, viewGroup, false);
        // The null check guards the inflated root; the cast after it throws ClassCastException if
        // the layout's root is not an AppCompatTextView.
        if (inflate != null) {
            return new SimpleTextBinding((AppCompatTextView) inflate, (AppCompatTextView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
