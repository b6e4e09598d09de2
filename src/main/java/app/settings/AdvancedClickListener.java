/*
 * Handles clicks for four buttons of the advanced settings fragment with one listener class,
 * picking the behaviour from a kind fixed at construction. Kind 0 clears the playback cache in the
 * background and shows a toast. Kind 1 opens a list dialog built on the fragment's adapter and
 * keeps it on the fragment so it can be dismissed later. Kind 2 and any other kind ask for
 * confirmation and hand the confirmed reset to ResetConfirmAction.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;
import com.obletix.activities.SettingsActivity;

import java.util.HashMap;

import app.binding.DialogListBinding;
import app.cache.CacheStore;
import app.playlist.DialogUtils;

import androidx.appcompat.app.AlertDialog;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AdvancedClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 clears the cache, 1 opens the list dialog, 2 resets the
     * advanced settings, and any other value resets all settings.
     */
    public final int kind;
    public final AdvancedSettingsFragment fragment;

    public AdvancedClickListener(AdvancedSettingsFragment advancedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    HashMap cacheEntries = CacheStore.entries;
                    Context context = advancedSettingsFragment.requireContext();
                    // A fresh IO scope is created on each click and is not tied to the fragment,
                    // so clearing goes on after the fragment is gone. Launch returns at once, so
                    // the toast below appears before the clearing has finished.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPlaybackCache(context, cacheEntries));
                    // The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(advancedSettingsFragment.requireContext(), R.string.cache_cleared, 0).show();
                    return;
                }
            case 1:
                {
                    DialogListBinding inflate = DialogListBinding.inflate(LayoutInflater.from(advancedSettingsFragment.requireContext()));
                    RecyclerView recyclerView = (RecyclerView) inflate.list;
                    // The adapter is shared with the fragment, so a second open of the dialog
                    // reuses the same adapter.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(advancedSettingsFragment.adapter);
                    AlertDialog.Builder builder = new AlertDialog.Builder(advancedSettingsFragment.requireContext(), R.style.CustomAlertDialog).setView(inflate.root);
                    AlertDialog dialog = builder.create();
                    // The dialog is stored on the fragment because AdvancedSettingsAction kind 0
                    // dismisses fragment.dialog once a choice arrives. Each click replaces the
                    // stored reference with the new dialog.
                    advancedSettingsFragment.dialog = dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
            case 2:
                {
                    // The activity may be null when the fragment is not attached. In that case the
                    // click shows nothing and resets nothing.
                    SettingsActivity settingsActivity = (SettingsActivity) advancedSettingsFragment.activity;
                    if (settingsActivity != null) {
                        // Cancel has no action; continue runs ResetConfirmAction kind 0, which
                        // resets only advanced settings.
                        DialogUtils.showDialog$default(DialogUtils.INSTANCE, settingsActivity, R.string.reset_advanced_settings, R.string.reset_advanced_settings_message, new Pair(android.R.string.cancel, null), new Pair(R.string.cont, new ResetConfirmAction(advancedSettingsFragment, 0)), null, 96);
                    }
                    return;
                }
            // This branch covers every kind other than 0 to 2, so an unexpected kind leads to the
            // full-reset prompt.
            default:
                {
                    SettingsActivity settingsActivity2 = (SettingsActivity) advancedSettingsFragment.activity;
                    if (settingsActivity2 != null) {
                        // Continue runs ResetConfirmAction kind 1, the full reset in the view
                        // model.
                        DialogUtils.showDialog$default(DialogUtils.INSTANCE, settingsActivity2, R.string.reset_all_settings, R.string.reset_all_settings_message, new Pair(android.R.string.cancel, null), new Pair(R.string.cont, new ResetConfirmAction(advancedSettingsFragment, 1)), null, 96);
                    }
                    return;
                }
        }
    }
}
