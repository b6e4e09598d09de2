/*
 * Handles clicks for the live stream screen in one of two ways, chosen by mode. Mode 0 starts
 * playback of the stream selected in the history list; any other mode acts like a left D-pad key
 * press on the activity.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.live.LiveStream;

import app.ui.adapters.LiveHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveStreamActivity activity;

    public LiveStreamClickListener(LiveStreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LiveStreamActivity activity = this.activity;
        switch (mode) {
            case 0: {
                LiveHistoryAdapter historyTracker = activity.historyTracker;
                // Reads the item at the history adapter's selected position.
                // checkNotNullExpressionValue throws if that slot holds null, and a position
                // outside the list throws from the list lookup itself.
                Object item = historyTracker.items.get(historyTracker.selectedPosition);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                activity.startPlayback((LiveStream) item);
                return;
            }
            default: {
                // The null event must be tolerated by onKeyDown.
                activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                return;
            }
        }
    }
}
