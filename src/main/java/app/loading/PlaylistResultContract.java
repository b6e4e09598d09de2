/*
 * Activity-result contract whose input is a ready Intent: createIntent adds the host activity's
 * current playlist id as the playlist_id extra when one is set, and parseResult wraps the result
 * code and data in an ActivityResult unchanged.
 */
package app.loading;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistResultContract extends ActivityResultContract {
    public final BasePlaylistActivity activity;

    public PlaylistResultContract(BasePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The caller's Intent object is itself changed and returned, so it carries the extra
        // afterwards too.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(intent, "input");
        // The field is checked before getPlaylist is called, so with no playlist the intent goes
        // out without the extra.
        if (activity.playlist != null) {
            intent.putExtra("playlist_id", activity.getPlaylist().getId());
        }
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
