package app.settings;

import android.widget.TextView;

import com.obletix.R;

import app.binding.LiveHistoryBinding;
import app.binding.NotificationSettingsBinding;
import settings.StreamKeys;
import settings.NotificationKeys;
import app.loading.BaseSettingsFragment;
import com.google.android.material.slider.Slider;

/**
 * One listener class shared by two fragments; index 0 means the notification screen, and any other
 * value means the stream screen.
 */
public final class SettingsSliderListener implements Slider.OnChangeListener {
    public final int index;
    public final BaseSettingsFragment owner;

    public SettingsSliderListener(BaseSettingsFragment baseSettingsFragment, int i) {
        this.index = i;
        this.owner = baseSettingsFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        int i = this.index;
        BaseSettingsFragment baseSettingsFragment = this.owner;
        // Each branch casts owner to its fragment type, so the index must match the fragment that
        // was passed in, or a ClassCastException follows.
        switch (i) {
            case 0:
                NotificationPreferencesFragment notificationPreferencesFragment = (NotificationPreferencesFragment) baseSettingsFragment;
                // Only calls where z is true save anything; all other calls are ignored.
                if (z) {
                    // The cast drops the fraction, so 4.9 is stored as 4.
                    notificationPreferencesFragment.getViewModel().putInt(NotificationKeys.playlistExpiryReminder, (int) f);
                    TextView textView = ((NotificationSettingsBinding) notificationPreferencesFragment.getBinding()).expiryReminderPrompt;
                    // A value of zero turns the expiry reminder off.
                    textView.setText(((int) f) == 0 ? notificationPreferencesFragment.getString(R.string.never_remind_playlist_expiry) : notificationPreferencesFragment.getString(R.string.remind_playlist_expiry_prompt, Integer.valueOf((int) f)));
                    return;
                }
                return;
            default:
                StreamPreferencesFragment streamPreferencesFragment = (StreamPreferencesFragment) baseSettingsFragment;
                if (z) {
                    // The same truncation applies to the live-history maximum, and the prompt
                    // shows the stored integer.
                    streamPreferencesFragment.getViewModel().putInt(StreamKeys.liveHistoryMax, (int) f);
                    LiveHistoryBinding liveHistoryBinding = (LiveHistoryBinding) streamPreferencesFragment.getBinding();
                    liveHistoryBinding.liveHistoryMaxPrompt.setText(streamPreferencesFragment.getString(R.string.live_history_max_prompt, Integer.valueOf((int) f)));
                    return;
                }
                return;
        }
    }
}
