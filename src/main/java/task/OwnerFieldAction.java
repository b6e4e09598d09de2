/*
 * Listener event that reads the player's parameters when accepted, not when built, and hands them
 * to onParametersChanged on a PlayerListener.
 */
package task;

import common.ListenerEvent;
import player.PlayerListener;

public final class OwnerFieldAction implements ListenerEvent {
    public final PlayerImpl player;

    public OwnerFieldAction(PlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerListener) obj).onParametersChanged(this.player.parameters);
    }
}
