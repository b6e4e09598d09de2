package settings;

/**
 * Which side of the settings screen holds the focus: the page menu or the chosen page.
 */
public enum FocusTarget {
    /**
     * MENU is the page menu; CONTENT is the page chosen in it.
     */
    MENU,
    CONTENT
}
