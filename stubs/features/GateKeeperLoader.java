// Stand-in for the Facebook SDK's gatekeeper loader (FetchedAppGateKeepersManager), which is not
// served here: it keeps the callbacks registered for the gatekeepers, but load() fetches nothing,
// as the Facebook server is not reachable from this build, so no gatekeeper is ever on.
package features;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class GateKeeperLoader {
    /** Callbacks waiting for the gatekeepers. */
    public static final ConcurrentLinkedQueue<Object> callbacks = new ConcurrentLinkedQueue<>();

    private GateKeeperLoader() {
    }

    /** Would fetch the gatekeepers; there is nothing to fetch here. */
    public static void load() {
    }
}
