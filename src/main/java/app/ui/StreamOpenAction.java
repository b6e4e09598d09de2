/*
 * Zero-argument callback that opens a screen for one stream from the grid activity, passing the
 * stream's ID as the extra stream_id. For kinds 0 and 2, series streams start SeriesActivity
 * directly. Other stream types go to VodActivity through the activity's launcherFirst result
 * launcher. Every other kind sends the stream to PlayerActivity through playerLauncher. Each path
 * returns Unit.INSTANCE, as Function0 requires a return value.
 */
package app.ui;

import android.content.Intent;

import com.obletix.activities.GridStreamsActivity;
import com.obletix.activities.PlayerActivity;
import com.obletix.activities.SeriesActivity;
import com.obletix.activities.VodActivity;
import com.obletix.data.models.stream.Stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StreamOpenAction implements Function0 {
    public final GridStreamsActivity activity;
    public final Stream stream;
    // 0 and 2 open the details screen, anything else opens the player
    public final int kind;

    public StreamOpenAction(final GridStreamsActivity activity, final Stream stream, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final GridStreamsActivity activity = this.activity;
        final Stream stream = this.stream;
        switch (kind) {
            case 0: {
                // areEqual accepts null, so a null stream type simply counts as not "series" and
                // takes the VodActivity branch.
                if (Intrinsics.areEqual(activity.getStreamType(), "series")) {
                    final Intent intent = new Intent(activity, SeriesActivity.class);
                    intent.putExtra("stream_id", stream.getId());
                    // Plain startActivity, so no result comes back from the series screen, unlike
                    // the VOD branch.
                    activity.startActivity(intent);
                }
                else {
                    final Intent intent2 = new Intent(activity, VodActivity.class);
                    intent2.putExtra("stream_id", stream.getId());
                    // Going through the activity's result launcher means a result from VodActivity
                    // is delivered to that launcher's callback.
                    activity.launcherFirst.launch(intent2);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 behaves the same as the default branch.
            case 1: {
                final Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("stream_id", stream.getId());
                activity.playerLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            // Same series/VOD choice as kind 0.
            case 2: {
                if (Intrinsics.areEqual(activity.getStreamType(), "series")) {
                    final Intent intent3 = new Intent(activity, SeriesActivity.class);
                    intent3.putExtra("stream_id", stream.getId());
                    activity.startActivity(intent3);
                }
                else {
                    final Intent intent4 = new Intent(activity, VodActivity.class);
                    intent4.putExtra("stream_id", stream.getId());
                    activity.launcherFirst.launch(intent4);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 2 ends up here or in kind 1, both opening the player
            // through playerLauncher.
            default: {
                final Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("stream_id", stream.getId());
                activity.playerLauncher.launch(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
