package app.ui.adapters;

/**
 * A player screen that applies the track chosen in a sub menu (= TrackListener).
 */
public interface TrackSelectionListener extends SubMenuCallbacks {
}
