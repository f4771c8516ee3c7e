/*
 * Reacts to capability changes on networks matching NETWORK_REQUEST by posting ActionRunnable
 * variant 8, for the owning NetworkMonitor, onto that monitor's mainHandler.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.action.ActionRunnable;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Matches only networks that offer internet access and that the system has validated.
     */
    public static final NetworkRequest NETWORK_REQUEST = new NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build();
    public final NetworkMonitor owner;

    public NetworkStateCallback(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Posting moves the work off the callback's thread onto the handler's thread.
        this.owner.mainHandler.post(new ActionRunnable(this.owner, 8));
    }
}
