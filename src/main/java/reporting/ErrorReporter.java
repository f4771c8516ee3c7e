package reporting;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import android.util.Log;

/**
 * Takes errors that are not shown to the user but should be known. The static methods guard
 * optional code paths: once a class has reported a failure through report(Class, Throwable), it
 * is disabled and callers skip it (isDisabled) for the rest of the process.
 */
public interface ErrorReporter {

    void report(Throwable error);

    default void reportError(Throwable error) {
        report(error);
    }

    /** True once the class has failed and been switched off. */
    static boolean isDisabled(Class<?> owner) {
        return Guard.DISABLED.contains(owner.getName());
    }

    /** Logs the failure and switches the class off. */
    static void report(Class<?> owner, Throwable error) {
        Guard.DISABLED.add(owner.getName());
        Log.w("ErrorReporter", "Disabled " + owner.getName() + " after a failure", error);
    }

    /** The classes switched off so far. */
    final class Guard {
        static final Set<String> DISABLED = Collections.newSetFromMap(new ConcurrentHashMap<>());

        private Guard() {
        }
    }
}
