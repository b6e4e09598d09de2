/*
 * Wraps ValueAnimator's RESTART and REVERSE constants, so value can be passed to setRepeatMode.
 */
package app.animation;

import android.animation.ValueAnimator;

public enum RepeatMode {

    RESTART(ValueAnimator.RESTART),

    REVERSE(ValueAnimator.REVERSE);

    public final int value;

    RepeatMode(final int value) {
        this.value = value;
    }
}
