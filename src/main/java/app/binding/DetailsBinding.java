package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.MainMenuBindingInflater;

public final class DetailsBinding implements ViewBinding {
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

    /** Inflates the main menu screen (layout activity_main_menu). */
    public static DetailsBinding inflate(LayoutInflater inflater) {
        return (DetailsBinding) MainMenuBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
