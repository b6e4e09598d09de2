/*
 * Adapts Android Animator callbacks for one IconicsAnimationProcessor by consulting that
 * processor's listeners collection. All six callbacks, including the two isReverse overloads,
 * follow the same shape. When the collection is null or has no elements, the callback returns
 * without effect. Otherwise it throws the throwable that c_2.l returns for the iterator. The
 * processor is fixed at construction and only read, so this listener keeps no state of its own.
 */
package app.animation;

import android.animation.Animator;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.Iterator;

import a0.c_2;

public final class ProcessorAnimatorListener implements Animator.AnimatorListener {

    /**
     * Set once in the constructor; every callback reads its listeners field rather than a cached
     * copy.
     */
    public final IconicsAnimationProcessor processor;

    public ProcessorAnimatorListener(final IconicsAnimationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {

        ye.j.e("animation", animation);

        // The field is read afresh on each callback, so the processor's current collection decides
        // the outcome.
        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            // Only whether an element exists is checked here; the iterator itself is handed on to
            // c_2.l.
            if (iterator.hasNext()) {
                // Any registered listener is rejected with the error built by the helper.
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation, final boolean isReverse) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation, final boolean isReverse) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation) {

        ye.j.e("animation", animation);

        final Iterable iterable = processor.listeners;
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                throw c_2.l(iterator);
            }
        }
    }
}
