package app.ui.adapters;

/**
 * Told which OptionKind row was clicked.
 */
public interface OptionSelectionListener {
    void onOptionSelected(OptionKind kind);
}
