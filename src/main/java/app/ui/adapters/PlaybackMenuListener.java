package app.ui.adapters;

/**
 * Host of the player menu (= PlaybackEventListener): a player screen, which opens the sub menu of
 * a clicked row.
 */
public interface PlaybackMenuListener {
}
