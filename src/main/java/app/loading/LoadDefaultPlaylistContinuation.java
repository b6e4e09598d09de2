/*
 * Resume state for PlaylistLoadingActivity.loadDefaultPlaylist: invokeSuspend saves the resumed
 * result, sets the label's highest bit and re-enters that method with itself.
 */
package app.loading;

public final class LoadDefaultPlaylistContinuation extends pe.c_2 {
    public Object L$0;
    public int label;
    public final PlaylistLoadingActivity host;

    public LoadDefaultPlaylistContinuation(PlaylistLoadingActivity host, pe.c_2 preset) {
        super(preset);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        return host.loadDefaultPlaylist(this);
    }
}
