/*
 * Applies the result of a channel unlock or hide action to a LiveStream and updates the activity's
 * channel list adapter to match. It then saves the stream on a background coroutine. The in-memory
 * change and the adapter notification happen on the calling thread before the save starts, so the
 * row redraws without waiting for the write.
 */
package app.ui;

import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.live.LiveStream;

import app.ui.adapters.LiveStreamAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback run after a channel action: mode 0 unlocks the stream and redraws its row, any other
 * mode hides it and removes its row, or unhides a hidden one and redraws its row.
 */
public final class LiveStreamActionTask implements Function0 {
    /**
     * 0 means unlock; every other value toggles the hidden state.
     */
    public final int mode;
    public final LiveStreamActivity activity;
    /**
     * The adapter position of the stream's row. It is used directly for notification and removal,
     * so it must still point to that row when invoke runs.
     */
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
        Unit unit = Unit.INSTANCE;
        int position = this.position;
        LiveStreamActivity liveStreamActivity = this.activity;
        Stream stream = this.stream;
        switch (mode) {
            case 0: {
                stream.setLocked(false);
                liveStreamActivity.getChannelList().notifyItemChanged(position);
                save(liveStreamActivity, stream);
                return unit;
            }
            default: {
                if (stream.isHidden()) {
                    stream.setHidden(false);
                    liveStreamActivity.getChannelList().notifyItemChanged(position);
                    save(liveStreamActivity, stream);
                    return unit;
                }
                stream.setHidden(true);
                LiveStreamAdapter channelList = liveStreamActivity.getChannelList();
                // The stream is removed from the adapter's backing list before notifyItemRemoved,
                // so RecyclerView sees the reduced item count when it asks for it.
                channelList.streams.remove(position);
                channelList.notifyItemRemoved(position);
                save(liveStreamActivity, stream);
                return unit;
            }
        }
    }

    /** The change made after the PIN is saved like the others (StreamRefreshTask). */
    private static void save(LiveStreamActivity activity, Stream stream) {
        // Runs in the activity's lifecycle scope on the IO dispatcher, so the write stays off the
        // main thread and is cancelled if the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new app.data.StreamRefreshTask(activity, stream));
    }
}
