package app.network;

import events.ErrorClassifier;

/**
 * Checks on failures of network calls.
 */
public final class NetworkChecks {

    private NetworkChecks() {
    }

    /** Whether the failure means there is no connection to the server. */
    public static boolean isOffline(Throwable error) {
        return ErrorClassifier.classify(error) == ErrorClassifier.NO_CONNECTION;
    }
}
