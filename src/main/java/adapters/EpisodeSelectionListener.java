package adapters;

/**
 * Host of an EpisodeAdapter: the series screen, which opens the player on a clicked episode.
 */
public interface EpisodeSelectionListener {
}
