/*
 * Holds the loading screen's root, text switcher and progress bar; inflation is handed to a
 * separate inflater object, whose result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.loading.LoadingBindingInflater;

public final class ProgressSwitcherBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextSwitcher textSwitcher;

    public ProgressSwitcherBinding(ConstraintLayout constraintLayout, TextSwitcher textSwitcher, ProgressBar progressBar) {
        this.root = constraintLayout;
        this.textSwitcher = textSwitcher;
        this.progressBar = progressBar;
    }

    /** Inflates the loading screen (layout activity_loading). */
    public static ProgressSwitcherBinding inflate(LayoutInflater inflater) {
        // The cast assumes that inflater returns a ProgressSwitcherBinding; any other type fails
        // with ClassCastException at this line.
        return (ProgressSwitcherBinding) LoadingBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
