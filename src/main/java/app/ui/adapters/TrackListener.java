package app.ui.adapters;

/**
 * A player screen that applies the track chosen in a sub menu.
 */
public interface TrackListener extends SubMenuCallbacks {
}
