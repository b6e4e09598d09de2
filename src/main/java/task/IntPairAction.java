/*
 * Listener event holding a width and height, delivered together to onSizeChanged on the
 * PlayerListener passed to accept.
 */
package task;

import common.ListenerEvent;
import player.PlayerListener;

public final class IntPairAction implements ListenerEvent {
    public final int width;
    public final int height;

    public IntPairAction(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerListener) obj).onSizeChanged(this.width, this.height);
    }
}
