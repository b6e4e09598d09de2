package screens;

/**
 * The pane of the series screen that has the focus (currentLevel).
 */
public enum SeriesPane {
    /**
     * Declaration order sets the ordinals: SEASONS 0, EPISODES 1.
     */
    SEASONS,
    EPISODES
}
