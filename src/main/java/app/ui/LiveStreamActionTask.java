package app.ui;

import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.live.LiveStream;

import app.ui.adapters.LiveStreamAdapter;
import je.Unit;
import xe.Function0;

/**
 * Callback run after a channel action: mode 0 unlocks the stream and redraws its row, any other
 * mode hides it and removes its row.
 */
public final class LiveStreamActionTask implements Function0 {
    public final int mode;
    public final LiveStreamActivity activity;
    public final int position;
    public final LiveStream stream;

    public LiveStreamActionTask(LiveStream liveStream, LiveStreamActivity liveStreamActivity, int position, int mode) {
        this.mode = mode;
        this.stream = liveStream;
        this.activity = liveStreamActivity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.a;
        int position = this.position;
        LiveStreamActivity liveStreamActivity = this.activity;
        Stream stream = this.stream;
        switch (mode) {
            case 0: {
                int initialIndex = LiveStreamActivity.INITIAL_INDEX;
                stream.setLocked(false);
                // Only the row at position is refreshed, so position must still match the stream's
                // row.
                liveStreamActivity.getChannelList().notifyChanged(position);
                return unit;
            }
            default: {
                int initialIndex = LiveStreamActivity.INITIAL_INDEX;
                stream.setHidden(true);
                LiveStreamAdapter channelList = liveStreamActivity.getChannelList();
                // The backing list is changed before the adapter is notified so the removal
                // animation sees the new size.
                channelList.streams.remove(position);
                channelList.notifyRemoved(position);
                return unit;
            }
        }
    }
}
