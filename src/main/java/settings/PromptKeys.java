/*
 * Keys for prompt state: a boolean stored as "notifications_permission_acknowledged" and an int
 * stored as "last_ignore_app_update".
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PromptKeys {
    public static final Preferences.Key<Boolean> notificationsPermissionAcknowledged =
            PreferencesKeys.booleanKey("notifications_permission_acknowledged");
    public static final Preferences.Key<Integer> lastIgnoreAppUpdate = PreferencesKeys.intKey("last_ignore_app_update");
}
