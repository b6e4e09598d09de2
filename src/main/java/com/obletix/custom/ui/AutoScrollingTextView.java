/*
 * Text view that acts as permanently focused: it reports focus at all times and drops focus-loss
 * and window-focus-loss events, so TextView's handling runs only on gains.
 */
package com.obletix.custom.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class AutoScrollingTextView extends AppCompatTextView {
    public AutoScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A lost focus never reaches TextView, so its focused state is never cleared.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    // Always reports focus so the marquee keeps scrolling.
    @Override
    public final boolean isFocused() {
        return true;
    }
}
