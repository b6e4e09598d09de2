package app.settings;

import player.PendingCall;

/**
 * Kind 16 of the merged PrefsBindingAction, cut whole and unchanged: a pending call (no caller in
 * the tree). Kept out of the build.
 */
final class PrefsBindingActionPendingCall {
    /**
     * Only kind 16 acts; any other kind returns null without touching target.
     */
    static Object a(Object target, int kind) {
        switch (kind) {
            case 16: {
                PendingCall pendingCall = (PendingCall) target;
                return pendingCall.call();
            }
        }
        return null;
    }
}
