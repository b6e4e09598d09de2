/*
 * Holds the root, the text input and a confirm button of an input dialog. The constructor's
 * variant argument picks which of two passed buttons becomes confirmButton, and getRoot returns
 * the same root for every variant.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InputDialogBinding implements ViewBinding {
    public final int variant;
    public final AppCompatButton confirmButton;
    public final AppCompatEditText input;
    public final ConstraintLayout root;

    // Variant 1 keeps the first button, any other variant the second one.
    public InputDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, AppCompatButton appCompatButton2, int variant) {
        this.variant = variant;
        // Each branch must assign all three final fields before it returns, or the class does not
        // compile; root and input are set the same way in both branches.
        switch (variant) {
            case 1:
                this.root = constraintLayout;
                this.confirmButton = appCompatButton;
                this.input = appCompatEditText;
                return;
            default:
                this.root = constraintLayout;
                this.input = appCompatEditText;
                this.confirmButton = appCompatButton2;
                return;
        }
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
}
