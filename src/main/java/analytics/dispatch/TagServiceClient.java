package analytics.dispatch;

import android.os.RemoteException;

/** The connection to the tag manager service; service is set while connected. */
public final class TagServiceClient {

    /** The bound service. */
    public interface Service {
        /** Dispatches the pending hits. */
        void zze() throws RemoteException;
    }

    public volatile Service service;

    public boolean isConnected() {
        return service != null;
    }
}
