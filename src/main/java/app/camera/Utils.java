package app.camera;

import app.util.StateIndexes;

/** Small helpers of the capture-session code: log text, and the session state as a number or a name. */
public final class Utils {
    private Utils() {
    }

    /** The parts joined in order (a null part reads "null"), left open for more. */
    public static StringBuilder concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** The state's ordinal when it is an enum constant, else -1 (also for null). */
    public static int ordinalOf(Object state) {
        return StateIndexes.ordinalOf(state);
    }

    /** The state's name for log messages; "null" when there is none. */
    public static String stateName(Object state) {
        return state instanceof Enum ? ((Enum<?>) state).name() : String.valueOf(state);
    }
}
