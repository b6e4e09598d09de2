package com.obletix.custom.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that only clears focus while attached.
 */
public final class FocusFixConstraintLayout extends ConstraintLayout {
    public FocusFixConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    // Only clears focus while attached to a parent.
    @Override
    public final void clearFocus() {
        // A detached layout keeps its focus state unchanged.
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
