/*
 * Declares two callbacks, one taking a Network and one taking no arguments.
 */
package app.playlist;

import android.net.Network;

public interface NetworkListener {

    void onNetworkChanged(Network network);

    void onDisconnected();

}
