/*
 * Listener event that passes its stored float to onVolumeChanged on the PlayerListener given to
 * accept.
 */
package task;

import common.ListenerEvent;
import player.PlayerListener;

public final class FloatAction implements ListenerEvent {
    public final float value;

    public FloatAction(float value) {
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerListener) obj).onVolumeChanged(this.value);
    }
}
