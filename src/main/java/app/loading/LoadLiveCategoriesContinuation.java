/*
 * Resume state for PlaylistLoadingActivity.loadLiveCategories: the resumed value goes into result
 * and the label's highest bit is set before re-entry, so the method can tell a resumption from a
 * first call.
 */
package app.loading;

import java.util.List;

public final class LoadLiveCategoriesContinuation extends pe.c_2 {
    public List L$0;
    public int label;
    public final PlaylistLoadingActivity host;
    public Object result;

    public LoadLiveCategoriesContinuation(PlaylistLoadingActivity host, pe.c_2 preset) {
        super(preset);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.loadLiveCategories(this);
    }
}
