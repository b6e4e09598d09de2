package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewroot.RootBinding;

/**
 * Holds the views of a layout whose root is a ConstraintLayout. The constructor takes the text
 * switcher before the progress bar, unlike the field order.
 */
public final class ProgressSwitcherBinding implements RootBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextSwitcher textSwitcher;

    public ProgressSwitcherBinding(ConstraintLayout constraintLayout, TextSwitcher textSwitcher, ProgressBar progressBar) {
        this.root = constraintLayout;
        this.textSwitcher = textSwitcher;
        this.progressBar = progressBar;
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
