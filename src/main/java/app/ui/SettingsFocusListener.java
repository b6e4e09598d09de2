/*
 * Keeps keyboard and D-pad focus inside whichever settings section the activity marks as active.
 * As a global focus listener it sees every focus move in the window. When focus leaves the menu
 * list or the current fragment's container, it sends focus back to the view that had it. The
 * activity's restoreFocus flag lets exactly one move pass unchecked.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.SettingsBinding;
import app.loading.BaseSettingsFragment;

import com.obletix.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import settings.FocusTarget;

public final class SettingsFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final SettingsActivity activity;

    public SettingsFocusListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // A null old or new focus, as happens when focus first appears or is cleared, is never
        // reverted.
        if (oldFocus == null || newFocus == null) {
            return;
        }
        SettingsActivity settingsActivity = this.activity;
        if (settingsActivity.restoreFocus) {
            // The flag is cleared here, so it lets through only the next single focus change.
            settingsActivity.restoreFocus = false;
            return;
        }
        // keeps focus inside the section that currently owns it
        FocusTarget focusTarget = settingsActivity.focusTarget;
        FocusTarget focusTarget2 = FocusTarget.MENU;
        if (focusTarget == focusTarget2) {
            // indexOfChild only matches direct children of the menu list, so a view nested deeper
            // inside a menu row counts as outside.
            if (((SettingsBinding) settingsActivity.getBinding()).menuList.indexOfChild(newFocus) == -1) {
                // Moving focus back fires this listener again; that second move lands inside the
                // section and returns without acting.
                oldFocus.requestFocus();
                return;
            }
            return;
        }
        // Any other focus target is not restricted.
        if (focusTarget == FocusTarget.CONTENT) {
            BaseSettingsFragment baseSettingsFragment = settingsActivity.currentFragment;
            if (baseSettingsFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                throw null;
            }
            if (isInside(baseSettingsFragment.getContainer(), newFocus)) {
                return;
            }
            oldFocus.requestFocus();
        }
    }

    /** Whether view is group itself or one of its descendants. */
    private static boolean isInside(View group, View view) {
        // Walks up the parent chain and stops when a parent is not a View, which is the case at
        // the window root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }
}
