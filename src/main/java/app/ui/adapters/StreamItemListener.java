package app.ui.adapters;

import com.obletix.data.models.stream.Stream;

/**
 * Told which stream of a stream list was chosen.
 */
public interface StreamItemListener {
    /**
     * Called from a row's click listener, so it runs on the main thread.
     */
    void onStreamSelected(Stream stream);
}
