package app.ui.adapters;

/**
 * Host of a LiveStreamAdapter (= adapters.StreamSelectionListener): the live screen, whose
 * selectStream(LiveStream) the rows call.
 */
public interface LiveStreamCallbacks {
}
