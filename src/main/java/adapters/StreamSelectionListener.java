package adapters;

/**
 * Host of a LiveStreamAdapter: the live screen, whose selectStream(LiveStream) the rows call.
 */
public interface StreamSelectionListener {
}
