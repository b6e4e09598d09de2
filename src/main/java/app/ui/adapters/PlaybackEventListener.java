package app.ui.adapters;

/**
 * Host of the player menu: a player screen, which opens the sub menu of a clicked row.
 */
public interface PlaybackEventListener {
}
