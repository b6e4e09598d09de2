/*
 * Holds resume state for PrefsLoader.c: invokeSuspend saves the resumed value in result, marks
 * label, then re-enters c with null and itself as continuation.
 */
package app.data;

public final class ContinuationWrapper extends pe.c_2 {
    public int label;
    public final PrefsLoader outer;
    public Object result;

    public ContinuationWrapper(PrefsLoader prefsLoader, ne.c_2 resumeContext) {
        super(resumeContext);
        this.outer = prefsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.outer.c(null, this);
    }
}
