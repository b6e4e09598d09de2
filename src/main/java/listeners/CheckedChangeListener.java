package listeners;

import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultCallback;

import com.obletix.fragments.settings.AppInfoFragment;

import app.loading.BasePlaylistActivity;
import app.playlist.DialogUtils;
import app.settings.NotificationPreferencesFragment;
import app.settings.NotificationToggleAction;
import settings.AppInfoKeys;
import settings.NotificationKeys;

/**
 * The settings switches that save at once: kind 1 is App info's auto-update switch, kind 2 the
 * notifications switch (which asks for the notification permission first where the system needs
 * it), kind 20 the answer to that permission request.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener, ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object fragment;

    public CheckedChangeListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 1 saves straight away; every other kind is handled as the notifications page.
        if (kind == 1) {
            ((AppInfoFragment) fragment).getViewModel().set(AppInfoKeys.autoUpdateApp, isChecked);
            return;
        }
        // A fragment of another type throws ClassCastException here.
        NotificationPreferencesFragment page = (NotificationPreferencesFragment) fragment;
        // Only the user's own toggle asks for the permission, not the value the page fills in.
        boolean byUser = button.isPressed() || button.hasFocus();
        BasePlaylistActivity activity = page.activity;
        // Turning on without the permission saves nothing yet: the dialog comes first and the
        // answer arrives in onActivityResult. Turning off, or a change the page made, saves at
        // once.
        if (isChecked && byUser && activity != null && !activity.getHasNotificationPermission()) {
            DialogUtils.INSTANCE.showNotificationPermissionDialog(activity, new NotificationToggleAction(page, 0));
            return;
        }
        page.getViewModel().set(NotificationKeys.allowNotifications, isChecked);
    }

    /** The permission answer: granted keeps notifications on, refused turns the switch off. */
    @Override
    public void onActivityResult(Boolean granted) {
        NotificationPreferencesFragment page = (NotificationPreferencesFragment) fragment;
        // A null answer counts as refused.
        if (Boolean.TRUE.equals(granted)) {
            page.getViewModel().set(NotificationKeys.allowNotifications, true);
        } else {
            new NotificationToggleAction(page, 1).invoke();
            // False is stored whatever the switch showed, so a refused request never leaves
            // notifications on.
            page.getViewModel().set(NotificationKeys.allowNotifications, false);
        }
    }
}
