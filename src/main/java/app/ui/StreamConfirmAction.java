package app.ui;

import com.obletix.activities.GridStreamsActivity;
import com.obletix.data.models.stream.Stream;

import app.data.StreamRefreshTask;
import app.ui.adapters.StreamGridAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the PIN of a grid poster's menu was accepted: mode 0 unlocks the stream and redraws
 * its cell, mode 1 hides it and removes the cell (or unhides a hidden one). The change is saved.
 */
public final class StreamConfirmAction implements Function0 {
    public final Stream stream;
    public final GridStreamsActivity activity;
    public final int position;
    public final int mode;

    public StreamConfirmAction(Stream stream, GridStreamsActivity activity, int position, int mode) {
        this.stream = stream;
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        StreamGridAdapter adapter = activity.getStreamsAdapter();
        // Any mode other than 0 toggles the hidden flag.
        if (mode == 0) {
            stream.setLocked(false);
            adapter.notifyItemChanged(position);
        } else if (stream.isHidden()) {
            stream.setHidden(false);
            adapter.notifyItemChanged(position);
        } else {
            stream.setHidden(true);
            // The item leaves the list before notifyItemRemoved, so the count RecyclerView asks
            // for next already matches. [position] must still be this cell's index.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        // The change is stored on the IO dispatcher after the cell has changed, so the grid does
        // not wait on the database.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new StreamRefreshTask(activity, stream));
        return Unit.INSTANCE;
    }
}
