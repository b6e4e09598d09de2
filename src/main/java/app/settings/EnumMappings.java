/*
 * Builds lookup arrays once, during class initialization, indexed by enum ordinal and sized by
 * each enum's value count. Entries never set stay 0, so a switch reading such a table falls to its
 * default for them.
 */
package app.settings;

import config.CategoryAction;
import config.ListShownAtStart;
import config.NavAction;

// Switch tables that map enum ordinals to case labels.
public abstract class EnumMappings {
    /**
     * Only ordinal 1 maps to 1; every other NavAction ordinal reads 0.
     */
    public static final int[] navActionMap;

    static {
        int[] listShownMap = new int[ListShownAtStart.values().length];
        try {
            listShownMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ListShownAtStart value = ListShownAtStart.NONE;
            listShownMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        int[] backButtonMap = new int[CategoryAction.values().length];
        try {
            backButtonMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CategoryAction value = CategoryAction.SHOW_LIVE_STREAMS;
            backButtonMap[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CategoryAction value = CategoryAction.SHOW_LIVE_STREAMS;
            backButtonMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        int[] navMap = new int[NavAction.values().length];
        try {
            navMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        navActionMap = navMap;
    }
}
