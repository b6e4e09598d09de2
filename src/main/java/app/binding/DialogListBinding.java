/*
 * Wraps an inflated view tree in a ViewBinding. The static inflate builds variant 0 after checking
 * that its RecyclerView exists, while the second constructor records a root plus one button as
 * variant 1. Both variants fill the same root and list fields, so callers must check variant to
 * know what list holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;

import androidx.viewbinding.ViewBinding;

// Serves two layouts: variant 0 binds the dialog list, variant 1 a layout of texts and buttons
// of which only one button is kept.
public final class DialogListBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    /**
     * Typed as plain View because it holds a RecyclerView in variant 0 but an AppCompatButton in
     * variant 1; cast it only after checking variant.
     */
    public final View list;

    public DialogListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.list = recyclerView;
    }

    public static DialogListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // until a caller adds it somewhere.
        View inflate = layoutInflater.inflate(R.layout.dialog_list, null, false);
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.list);
        if (recyclerView != null) {
            return new DialogListBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.list)));
    }

    @Override 
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public DialogListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatTextView appCompatTextView2) {
        this.variant = 1;
        this.root = constraintLayout;
        this.list = appCompatButton3;
    }
}
