package screens;

/**
 * The part of the grid screen that has the focus (= SuspendTask's StreamSection).
 */
public enum GridStreamsFocusState {
    /**
     * Keep these constants in step with StreamSection.
     */
    CATEGORIES,
    STREAMS,
    SEARCH
}
