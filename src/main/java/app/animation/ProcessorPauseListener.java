/*
 * Adapts Android pause and resume callbacks for one IconicsAnimationProcessor by checking its
 * pauseListeners collection. Both callbacks return without effect when that collection is null or
 * empty. Otherwise they throw what c_2.l returns for the iterator.
 */
package app.animation;

import android.animation.Animator;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.Iterator;

import a0.c_2;

public final class ProcessorPauseListener implements Animator.AnimatorPauseListener {

    public final IconicsAnimationProcessor processor;

    public ProcessorPauseListener(final IconicsAnimationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onAnimationPause(final Animator animation) {

        ye.j.e("animation", animation);

        // pauseListeners is read on every call rather than cached, so the processor's current
        // value decides each outcome.
        final Iterable iterable = processor.pauseListeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                // Any registered pause listener is rejected with the error built by the helper.
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationResume(final Animator animation) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.pauseListeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }
}
