/*
 * Draws through yc.d_2 while letting each IconicsAnimationProcessor in processors act around that
 * draw. Pre-draw runs in list order and receives this drawable's c, f, e and d. The superclass
 * draw follows, and post-draw then runs in reverse list order, so processors nest.
 */
package app.animation;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProcessorDrawable extends yc.d_2 {
    /**
     * List order sets the pre-draw order, and its reverse sets the post-draw order.
     */
    public final ArrayList<IconicsAnimationProcessor> processors = new ArrayList<>();

    public ProcessorDrawable(final Resources resources, final Resources.Theme theme) {
        super(resources, theme);
    }

    @Override
    public final void draw(final Canvas canvas) {

        ye.j.e("canvas", canvas);

        for (final IconicsAnimationProcessor processor : processors) {
            final yc.b_2 e = this.e;
            final yc.b_2 d = this.d;
            processor.processPreDraw(canvas, c, f, e, d);
        }

        super.draw(canvas);

        // Post-draw runs over a copy of the processors in reverse order.
        final List<IconicsAnimationProcessor> reversed;
        // With zero or one processor, order cannot change, so no reverse is needed; for [A, B, C],
        // post-draw runs C, B, A.
        if (processors.size() <= 1) {
            reversed = ke.j.Q(processors);
        } else {
            reversed = ke.j.S(processors);
            Collections.reverse(reversed);
        }

        for (final IconicsAnimationProcessor processor : reversed) {
            processor.processPostDraw(canvas);
        }
    }
}
