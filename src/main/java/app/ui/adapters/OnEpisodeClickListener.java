package app.ui.adapters;

/**
 * Host of an EpisodeAdapter (= adapters.EpisodeSelectionListener): the series screen, which opens
 * the player on a clicked episode.
 */
public interface OnEpisodeClickListener {
}
