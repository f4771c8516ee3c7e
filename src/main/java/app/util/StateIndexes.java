package app.util;

/**
 * Turns states into numbers for switches.
 */
public final class StateIndexes {
    private StateIndexes() {
    }

    /** The state's ordinal when it is an enum constant, else -1 (also for null). */
    public static int ordinalOf(Object state) {
        return state instanceof Enum ? ((Enum<?>) state).ordinal() : -1;
    }
}
