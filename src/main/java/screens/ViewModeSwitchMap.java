package screens;

import app.loading.ViewMode;

/**
 * The compiler's switch table of PlayerActivity's RIGHT key over ViewMode: 8 (the menu) clicks the
 * focused menu row, every other mode seeks.
 */
public final class ViewModeSwitchMap {
    /**
     * Sized by ViewMode, so every mode has a slot; slots left at 0 take the default branch, which
     * seeks.
     */
    public static final int[] VIEW_MODE = new int[ViewMode.values().length];

    static {
        VIEW_MODE[ViewMode.MENU.ordinal()] = 8;
    }

    private ViewModeSwitchMap() {
    }
}
