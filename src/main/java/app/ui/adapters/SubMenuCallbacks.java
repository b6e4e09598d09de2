package app.ui.adapters;

/**
 * Host of a track sub menu (TrackSelectionAdapter mode 2).
 */
public interface SubMenuCallbacks {
}
