/*
 * Resumes a suspended call: stores the incoming result in w, sets y's high bit, and hands itself
 * back to x.h, returning that call's result.
 */
package androidx.lifecycle;

public final class LiveDataBlockFrame extends coroutines.ContinuationFrame {
    public Object w;
    public int y;
    public final f_2 x;

    public LiveDataBlockFrame(f_2 x, coroutines.ContinuationFrame completion) {
        super(completion);
        this.x = x;
    }

    @Override
    public final Object invokeSuspend(Object invokeResult) {
        w = invokeResult;
        y |= Integer.MIN_VALUE;
        return x.h(this);
    }
}
