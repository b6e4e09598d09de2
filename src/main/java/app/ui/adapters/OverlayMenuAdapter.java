package app.ui.adapters;

import android.net.Network;

import app.loading.BasePlayerActivity;

/**
 * The resize mode sub menu of a player screen: the options adapter marking the player's current
 * mode, plus the network the screen last saw.
 */
public final class OverlayMenuAdapter extends OptionsAdapter {
    public Network network;
    public double networkSpeed;

    public OverlayMenuAdapter(BasePlayerActivity<?> activity) {
        // The resize mode is read once, when the adapter is built.
        super(activity.getPlayerView().getResizeMode(), activity);
    }
}
