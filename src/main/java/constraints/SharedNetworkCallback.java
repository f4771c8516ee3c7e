package constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;

/**
 * The one network callback that the network constraint listeners share: requests holds the
 * listeners (with what each asked for), registered while any is left; lastState is the network
 * state it saw last. Changes are made under lock.
 */
public final class SharedNetworkCallback {
    public static final Object lock = new Object();
    public static final LinkedHashMap<Object, Object> requests = new LinkedHashMap<>();
    /** The last network capabilities seen, or null when none (or no network). */
    public static volatile Object lastState;
    public static boolean isRegistered;

    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            lastState = capabilities;
        }

        @Override
        public void onLost(Network network) {
            lastState = null;
        }
    };

    private SharedNetworkCallback() {
    }
}
