package app.ui.adapters;

/**
 * Told which AspectRatio row was clicked.
 */
public interface OptionSelectionListener {
    void onOptionSelected(AspectRatio kind);
}
