/*
 * One slider listener class serves two screens. Index 0 means the owner is a
 * NotificationPreferencesFragment, and any other index means a StreamPreferencesFragment, so the
 * owner is cast to match. Each branch saves the slider value, truncated to an int, through the
 * owner's view model and then rewrites a prompt in the owner's binding with that value.
 */
package app.settings;

import android.widget.TextView;

import com.obletix.R;

import app.binding.LiveHistoryBinding;
import app.binding.NotificationSettingsBinding;
import settings.StreamKeys;
import settings.NotificationKeys;
import app.loading.BaseSettingsFragment;
import com.google.android.material.slider.Slider;

public final class SettingsSliderListener implements Slider.OnChangeListener {
    /**
     * Selects the branch; an index that does not match the owner's real type causes a
     * ClassCastException on the cast.
     */
    public final int index;
    public final BaseSettingsFragment owner;

    public SettingsSliderListener(BaseSettingsFragment baseSettingsFragment, int i) {
        this.index = i;
        this.owner = baseSettingsFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float sliderValue, boolean byUser) {
        int i = this.index;
        BaseSettingsFragment baseSettingsFragment = this.owner;
        switch (i) {
            case 0:
                NotificationPreferencesFragment notificationPreferencesFragment = (NotificationPreferencesFragment) baseSettingsFragment;
                // Only calls where byUser is true save anything; all other calls are ignored.
                if (byUser) {
                    // The float is truncated, so 4.7 would be stored as 4.
                    notificationPreferencesFragment.getViewModel().putInt(NotificationKeys.playlistExpiryReminder, (int) sliderValue);
                    TextView textView = ((NotificationSettingsBinding) notificationPreferencesFragment.getBinding()).expiryReminderPrompt;
                    // A value of zero turns the expiry reminder off.
                    textView.setText(((int) sliderValue) == 0 ? notificationPreferencesFragment.getString(R.string.never_remind_playlist_expiry) : notificationPreferencesFragment.getString(R.string.remind_playlist_expiry_prompt, Integer.valueOf((int) sliderValue)));
                    return;
                }
                return;
            // Covers every nonzero index, not just 1.
            default:
                StreamPreferencesFragment streamPreferencesFragment = (StreamPreferencesFragment) baseSettingsFragment;
                // The same user-only guard applies, so changes made from code neither store a
                // value nor rewrite the prompt.
                if (byUser) {
                    streamPreferencesFragment.getViewModel().putInt(StreamKeys.liveHistoryMax, (int) sliderValue);
                    LiveHistoryBinding liveHistoryBinding = (LiveHistoryBinding) streamPreferencesFragment.getBinding();
                    // Example: 25 is stored under liveHistoryMax and fills live_history_max_prompt
                    // with 25.
                    liveHistoryBinding.liveHistoryMaxPrompt.setText(streamPreferencesFragment.getString(R.string.live_history_max_prompt, Integer.valueOf((int) sliderValue)));
                    return;
                }
                return;
        }
    }
}
