package measurement;

import android.os.Bundle;

/**
 * Receives an error event for the analytics log: its name, a message and its parameters.
 */
public interface ErrorReporter {
    void logError(String eventName, String message, Bundle params);
}
