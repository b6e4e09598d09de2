package com.obletix.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.loading.BasePlaylistActivity;
import app.loading.BaseSettingsFragment;

import app.binding.SettingsBinding;

import com.obletix.fragments.settings.AppInfoFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import lists.RecyclerViewsKt;


import settings.FocusTarget;
import app.ui.SettingsBindingInflater;
import app.ui.SettingsFocusListener;

import app.ui.adapters.SettingsMenuAdapter;
import app.ui.adapters.SettingsOption;

import suspendblocks.ActivitySuspendBlock;

/**
 * Settings screen with a menu list on one side and a fragment container for the selected page,
 * starting on the app info page.
 */
public final class SettingsActivity extends BasePlaylistActivity {
    public static final int INITIAL_POSITION = 0;
    /** Read by the focus listener before it looks at the focus; only loads this class. */
    public static final int MAX_VALUE_PLACEHOLDER = Integer.MAX_VALUE;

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
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new ActivitySuspendBlock(this, null, 12));
        ((SettingsBinding) getBinding()).recyclerView.setHasFixedSize(true);
        ((SettingsBinding) getBinding()).recyclerView.setAdapter(menuAdapter);
        // A chosen row is redrawn in place: a change animation would hand the focus between two
        // copies of the row while the focus listener holds it elsewhere.
        ((SimpleItemAnimator) ((SettingsBinding) getBinding()).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first page is created here, so currentFragment is never null once onCreate returns.
        this.currentFragment = new AppInfoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int id = ((SettingsBinding) getBinding()).container.getId();
        BaseSettingsFragment fragment = this.currentFragment;
        // The fragment's title doubles as its transaction tag.
        String tag = fragment.getTitle();
        // A zero container id is rejected before the transaction is built, so no operation is
        // queued against an invalid container.
        if (id == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.replace(id, fragment, tag);
        transaction.commit();
        // Focus starts on the first menu row, matching the app info page shown at start.
        RecyclerViewsKt.focusItem(((SettingsBinding) getBinding()).recyclerView, 0);
    }

    /** Back first returns from a page to the menu (see onBackNavigation). */
    @Override
    public final void handleBackPressed() {
        onBackNavigation();
    }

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
            RecyclerViewsKt.focusItem(((SettingsBinding) getBinding()).recyclerView, menuAdapter.selectedIndex);
            return;
        }
        finish();
    }

    /**
     * Shows the page of the menu row at position in the container and moves the focus into it
     * (the page focuses its content view once laid out).
     */
    public final void showPage(int position) {
        int previous = menuAdapter.selectedIndex;
        if (previous != position || currentFragment == null || !currentFragment.isAdded()) {
            // Committed at once, so the page is attached before the focus listener asks it for
            // its views.
            BaseSettingsFragment page = SettingsOption.values()[position].createFragment(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(((SettingsBinding) getBinding()).container.getId(), page, page.getTitle())
                    .commitNow();
            this.currentFragment = page;
        }
        menuAdapter.selectedIndex = position;
        menuAdapter.notifyItemChanged(previous);
        menuAdapter.notifyItemChanged(position);
        this.focusTarget = FocusTarget.CONTENT;
        currentFragment.getContentView().requestFocus();
    }
}
