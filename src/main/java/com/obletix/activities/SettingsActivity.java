package com.obletix.activities;

import android.os.Bundle;

import androidx.lifecycle.s0_2;

import app.loading.BasePlaylistActivity;
import app.loading.BaseSettingsFragment;

import app.binding.SettingsBinding;

import com.obletix.fragments.settings.AppInfoFragment;

import coroutinebuilders.CoroutineBuilders;

import dispatchers.WorkerDispatcher;

import focus.RecyclerFocus;

import fragmentcore.FragmentRegistry;
import fragmentcore.FragmentTransactionRecord;

import fragmentfactory.FragmentCreator;

import settings.FocusTarget;
import app.ui.SettingsBindingInflater;
import app.ui.SettingsFocusListener;

import app.ui.adapters.SettingsMenuAdapter;

import suspendblocks.ActivitySuspendBlock;

/**
 * Settings screen with a menu list on one side and a fragment container for the selected page,
 * starting on the app info page.
 */
public final class SettingsActivity extends BasePlaylistActivity {
    public static final int INITIAL_POSITION = 0;

    public BaseSettingsFragment currentFragment;

    public boolean restoreFocus;

    public FocusTarget focusTarget = FocusTarget.MENU;

    public final SettingsMenuAdapter menuAdapter = new SettingsMenuAdapter(this);

    public SettingsActivity() {
        super(SettingsBindingInflater.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SettingsBinding) getBinding()).root.getViewTreeObserver().addOnGlobalFocusChangeListener(
                new SettingsFocusListener(this));
        // Starts the activity's background work on the worker dispatcher, scoped to this
        // activity's lifecycle.
        CoroutineBuilders.launchDefault(s0_2.d(this), WorkerDispatcher.INSTANCE, null,
                new ActivitySuspendBlock(this, null, 12), 2);
        ((SettingsBinding) getBinding()).recyclerView.setHasFixedSize(true);
        ((SettingsBinding) getBinding()).recyclerView.setAdapter(menuAdapter);
        // The first page is created here, so currentFragment is never null once onCreate returns.
        this.currentFragment = FragmentCreator.create(AppInfoFragment.class, null);
        FragmentRegistry fragmentManager = getFragmentRegistry();
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        int id = ((SettingsBinding) getBinding()).container.getId();
        BaseSettingsFragment fragment = this.currentFragment;
        // The fragment's title doubles as its transaction tag.
        String tag = fragment.getTitle();
        // A zero container id is rejected before the transaction is built, so no operation is
        // queued against an invalid container.
        if (id == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.addOperation(id, fragment, tag, 2);
        transaction.commitInternal(false);
        // Focus starts on the first menu row, matching the app info page shown at start.
        RecyclerFocus.focusPosition(((SettingsBinding) getBinding()).recyclerView, 0);
    }

    @Override
    public final void onBackNavigation() {
        // On non-tablets, or when focus is already on the menu, back closes the screen.
        FocusTarget target = this.focusTarget;
        FocusTarget menu = FocusTarget.MENU;
        // On tablets the first back press only moves focus back to the menu.
        if (target != menu && isTablet()) {
            this.focusTarget = menu;
            // Flags that the menu should take focus again on its selected row rather than on row
            // 0.
            restoreFocus = true;
            RecyclerFocus.focusPosition(((SettingsBinding) getBinding()).recyclerView, menuAdapter.selectedIndex);
            return;
        }
        finish();
    }
}
