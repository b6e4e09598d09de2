package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_notification_prefs: notifications and the playlist expiry reminder.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    /**
     * The root is the ScrollView, and container is a separate view passed in by the inflater.
     */
    public final ScrollView root;
    public final SwitchCompat allowNotifications;
    public final SwitchCompat enableNotifications;
    public final ConstraintLayout container;
    public final Slider playlistExpiry;
    public final AppCompatTextView playlistExpiryPrompt;
    public final AppCompatTextView expiryReminderPrompt;

    /**
     * Five views fill seven fields. enableNotifications is the allowNotifications switch and
     * expiryReminderPrompt is the playlistExpiryPrompt text. The playlistExpiry slider has no
     * second name.
     */
    public NotificationSettingsBinding(ScrollView root, SwitchCompat allowNotifications, ConstraintLayout container, Slider playlistExpiry, AppCompatTextView playlistExpiryPrompt) {
        this.root = root;
        this.allowNotifications = allowNotifications;
        this.enableNotifications = allowNotifications;
        this.container = container;
        this.playlistExpiry = playlistExpiry;
        this.playlistExpiryPrompt = playlistExpiryPrompt;
        this.expiryReminderPrompt = playlistExpiryPrompt;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
