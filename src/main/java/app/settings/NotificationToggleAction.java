/*
 * Zero-argument callback tied to a NotificationPreferencesFragment: kind 0 asks the fragment's
 * result launcher for the notification-posting permission, and every other kind unchecks the
 * allow-notifications switch.
 */
package app.settings;

import app.binding.NotificationSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationToggleAction implements Function0 {
    public final int kind;
    public final NotificationPreferencesFragment fragment;

    public NotificationToggleAction(NotificationPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; both branches return Unit.
            default:
                ((NotificationSettingsBinding) fragment.getBinding()).allowNotifications.setChecked(false);
                return Unit.INSTANCE;
        }
    }
}
