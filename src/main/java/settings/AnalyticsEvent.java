package settings;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class AnalyticsEvent {
    public static final PreferenceKey notificationsPermissionAcknowledged =
            KeyFactory.booleanKey("notifications_permission_acknowledged");
    /**
     * An int key, unlike the boolean acknowledgement flag above it.
     */
    public static final PreferenceKey lastIgnoreAppUpdate = KeyFactory.intKey("last_ignore_app_update");
}
