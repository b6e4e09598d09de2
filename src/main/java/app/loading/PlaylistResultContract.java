package app.loading;

import android.content.Intent;

public final class PlaylistResultContract extends y9.a_2 {
    public final PlaylistActivity activity;

    public PlaylistResultContract(PlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the current playlist id only when a playlist is loaded; otherwise the intent passes
     * through unchanged.
     */
    @Override
    public final Intent e(i.j context, Object input) {
        Intent intent = (Intent) input;
        ye.j.e("input", intent);
        if (activity.playlist != null) {
            intent.putExtra("playlist_id", activity.getPlaylist().getId());
        }
        return intent;
    }

    @Override
    public final Object p(Intent intent, int resultCode) {
        // Wraps the result intent together with its result code.
        return new f.a_2(intent, resultCode);
    }
}
