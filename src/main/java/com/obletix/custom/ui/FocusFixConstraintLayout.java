package com.obletix.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;

import layoutmeasure.LayoutMeasurer;

import layoutsolver.WidgetContainer;

/**
 * ConstraintLayout that sets up its own layout state and only clears focus while attached.
 */
public final class FocusFixConstraintLayout extends ConstraintLayout {
    public FocusFixConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Re-initialises the inherited layout state before parsing the attributes.
        w = new SparseArray<>();
        x_3 = new ArrayList<>(4);
        y = new WidgetContainer();
        z = 0;
        A = 0;
        // Max width and height start unbounded.
        B = Integer.MAX_VALUE;
        C = Integer.MAX_VALUE;
        D = true;
        E = 257;
        F = null;
        G = null;
        H = -1;
        I = new HashMap<>();
        J = new SparseArray<>();
        K = new LayoutMeasurer(this, this);
        // Attributes are parsed last, so they override the defaults assigned above.
        i(attrs, 0);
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
