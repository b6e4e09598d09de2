package app.ui.adapters;

import app.logging.LogSink;

/**
 * Coroutine exception handler for a playlist info load; after a failure it redraws the affected
 * row.
 */
public final class PlaylistLoadErrorHandler extends ne.a_2 implements hf.u_2 {
    public final PlaylistsViewModel owner;
    public final int position;

    public PlaylistLoadErrorHandler(PlaylistsViewModel adapter, int position) {
        super(hf.t_2.w);
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void b0(Throwable exception) {
        LogSink.log();
        PlaylistsViewModel adapter = this.owner;
        // The refresh is launched on the activity's lifecycle scope, so no refresh runs once that
        // scope has been cancelled.
        hf.z_2.p(androidx.lifecycle.s0_2.d(adapter.activity), nf.n_2.a, null, new RefreshItemSuspendLambda(adapter, position, null, 1), 2);
    }
}
