package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewroot.RootBinding;

public final class DetailsBinding implements RootBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView actionText;
    public final RecyclerView items;
    public final AppCompatTextView messageText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView titleText;

    /**
     * Arguments come in the order title, items, summary, action, message, which differs from the
     * field order. Callers must follow the constructor, since swapped text views would still
     * compile and bind the wrong views.
     */
    public DetailsBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.items = recyclerView;
        this.summaryText = appCompatTextView2;
        this.actionText = appCompatTextView3;
        this.messageText = appCompatTextView4;
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
