/*
 * Resume state for PlaylistActivity.loadPlaylist, which it re-enters with itself after saving the
 * result and setting the label's highest bit.
 */
package app.loading;

public final class LoadPlaylistContinuation extends pe.c_2 {
    public PlaylistActivity L$0;
    public int label;
    public final PlaylistActivity host;
    public Object result;

    public LoadPlaylistContinuation(PlaylistActivity host, ne.c_2 preset) {
        super(preset);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.loadPlaylist(this);
    }
}
