package z9;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import android.util.Log;

/**
 * Guards optional SDK code: once a piece of it has thrown, b reports it as crashing and callers skip
 * it from then on; a records the failure instead of letting it reach the app.
 */
public final class a_2 {
    private static final Set<Object> CRASHING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** Marks the object (or class) as crashing and logs the failure. */
    public static void a(Object target, Throwable error) {
        if (target == null) {
            return;
        }
        CRASHING.add(target);
        Log.w("CrashShield", "Disabled after a failure in " + target, error);
    }

    /** Whether the object (or class) failed before and must be skipped. */
    public static boolean b(Object target) {
        return target != null && CRASHING.contains(target);
    }
}
