package adapters;

/**
 * A screen with a seasons list (the series screen), which shows the chosen season's episodes.
 */
public interface SeasonSelectionListener {
}
