package app.settings;

import app.binding.NotificationSettingsBinding;

/**
 * kind 0 asks for the notification permission; any other kind turns the switch back off.
 */
public final class NotificationToggleAction implements xe.a_2 {
    public final int kind;
    public final NotificationPreferencesFragment fragment;

    public NotificationToggleAction(NotificationPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                // The result comes back through the launcher's callback, not from this call.
                fragment.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                return je.q_2.a;
            default:
                ((NotificationSettingsBinding) fragment.getBinding()).allowNotifications.setChecked(false);
                return je.q_2.a;
        }
    }
}
