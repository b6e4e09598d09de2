package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.SettingsBinding;
import app.loading.BaseSettingsFragment;
import app.util.ViewUtils;

import com.obletix.activities.SettingsActivity;

public final class SettingsFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final SettingsActivity activity;

    public SettingsFocusListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    /**
     * Moves focus back when it leaves the section named by focusTarget.
     */
    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        int maxValuePlaceholder = SettingsActivity.MAX_VALUE_PLACEHOLDER;
        // Focus gained from nothing or lost entirely is not corrected.
        if (oldFocus == null || newFocus == null) {
            return;
        }
        SettingsActivity settingsActivity = this.activity;
        // One-shot flag: skips exactly one check and then clears itself, so a caller can move
        // focus between sections once.
        if (settingsActivity.skipFocusCheck) {
            settingsActivity.skipFocusCheck = false;
            return;
        }
        // keeps focus inside the section that currently owns it
        FocusTarget focusTarget = settingsActivity.focusTarget;
        FocusTarget focusTarget2 = FocusTarget.MENU;
        if (focusTarget == focusTarget2) {
            // Only direct children of menuList count as inside the menu; focus on any deeper view
            // is pulled back.
            if (((SettingsBinding) settingsActivity.getBinding()).menuList.indexOfChild(newFocus) == -1) {
                oldFocus.requestFocus();
                return;
            }
            return;
        }
        if (focusTarget == FocusTarget.CONTENT) {
            BaseSettingsFragment baseSettingsFragment = settingsActivity.currentFragment;
            // currentFragment must be set before content has focus; otherwise this throws.
            if (baseSettingsFragment == null) {
                ye.j.k("currentFragment");
                throw null;
            }
            if (ViewUtils.containsView(com.obletix.R(), newFocus)) {
                return;
            }
            oldFocus.requestFocus();
        }
    }
}
