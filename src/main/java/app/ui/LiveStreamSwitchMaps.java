/*
 * Fills tables that map enum positions to small case numbers for switch statements over
 * navigation, category, list and selection-mode enums. Each table is sized by its enum's values()
 * length, and every slot not written stays 0, which a switch maps to its default branch. Each
 * assignment has its own try block that swallows NoSuchFieldError, so one failing entry leaves the
 * rest of the table intact.
 */
package app.ui;

import app.loading.ListAction;
import app.navigation.CategoryAction;
import app.navigation.NavigationAction;
import app.navigation.SelectionMode;

// Ordinal-to-branch tables for switches over these enums
public abstract class LiveStreamSwitchMaps {
    /**
     * Indexed by NavigationAction position: slot 0 maps to case 1, slot 1 to case 2, and any other
     * slot stays 0.
     */
    public static final int[] $SwitchMap$app$navigation$NavigationAction;

    static {
        int[] navigationMap = new int[NavigationAction.values().length];
        try {
            navigationMap[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            // Referencing the constant inside the try means a NoSuchFieldError from resolving it
            // is caught here rather than escaping the static initializer.
            NavigationAction action = NavigationAction.UP_ONE_LEVEL;
            navigationMap[1] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$navigation$NavigationAction = navigationMap;
        // Slot 0 is never written, so that category always takes the default branch.
        int[] categoryMap = new int[CategoryAction.values().length];
        try {
            categoryMap[1] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            CategoryAction action = CategoryAction.SHOW_LIVE_STREAMS;
            categoryMap[2] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            CategoryAction action = CategoryAction.SHOW_LIVE_STREAMS;
            categoryMap[3] = 3;
        } catch (NoSuchFieldError e1) {}
        // Slots 0 through 8 receive case numbers 1 through 9 in a shuffled order; for example,
        // slot 7 gets 2 and slot 0 gets 9. ListAction therefore needs at least nine constants for
        // these writes to stay within the array.
        int[] listMap = new int[ListAction.values().length];
        try {
            listMap[1] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[7] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[6] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[8] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[2] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[5] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[4] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[3] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            ListAction action = ListAction.NONE;
            listMap[0] = 9;
        } catch (NoSuchFieldError e1) {}
        // Slot 1 is never written, so that selection mode takes the default branch.
        int[] selectionMap = new int[SelectionMode.values().length];
        try {
            selectionMap[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SelectionMode selectionMode = SelectionMode.NONE;
            selectionMap[2] = 2;
        } catch (NoSuchFieldError e1) {}
    }
}
