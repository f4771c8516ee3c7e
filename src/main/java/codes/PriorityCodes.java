/*
 * Maps each SendPriority to the integer stored in the event database, and back. encode and
 * fromValue are exact inverses over the four codes, so changing one side alone would misread
 * stored events.
 */
package codes;

import app.transport.SendPriority;

/**
 * The integer codes send priorities are stored under in the event database: DEFAULT 0, LOW 1,
 * HIGHEST 2 and HIGH 3.
 */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static int encode(SendPriority priority) {
        switch (priority) {
            case DEFAULT:
                return 0;
            case LOW:
                return 1;
            case HIGHEST:
                return 2;
            case HIGH:
                return 3;
            default:
                // Reached only by a SendPriority constant without a code; a null priority throws
                // NullPointerException at the switch before any case is checked.
                throw new IllegalStateException("Priority " + priority + " has no code");
        }
    }

    public static SendPriority fromValue(int value) {
        switch (value) {
            case 0:
                return SendPriority.DEFAULT;
            case 1:
                return SendPriority.LOW;
            case 2:
                return SendPriority.HIGHEST;
            case 3:
                return SendPriority.HIGH;
            // Stored codes outside 0 to 3, such as 4 or -1, throw rather than fall back to a
            // default.
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
