package states;

import app.fare2.RideUtils;

/**
 * Names of the socket connection states, for log and error texts.
 */
public final class ConnectionStates {
    private ConnectionStates() {
    }

    public static String describe(int state) {
        return RideUtils.stateName(state);
    }
}
