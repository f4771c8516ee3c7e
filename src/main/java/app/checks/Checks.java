package app.checks;

import android.os.Looper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

/**
 * Argument and state checks. The not-null checks throw NullPointerException and hand the value
 * back; the several names for them (checkNotNull, checkProvided, notNull, requireNonNull,
 * requireNotNull, requireProvided, requireComponent, require, check, checkPresent, verify) behave
 * alike.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** For a dependency that a component must have provided. */
    public static <T> T checkProvided(T value) {
        return checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> T requireProvided(T value) {
        return checkProvided(value);
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireComponent(T value) {
        return checkProvided(value);
    }

    public static <T> T require(T value) {
        return checkNotNull(value);
    }

    public static <T> T check(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkPresent(T value) {
        return checkNotNull(value);
    }

    /** True when every entry is null (also for an empty array). */
    public static boolean allNull(Object[] values) {
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    public static <T> T verify(T value) {
        return checkNotNull(value);
    }

    /** Fails unless called on the main thread. */
    public static void verify() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** Fails with the message when the condition does not hold. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** True for null and for an empty text, collection, map, array or Optional. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        // A pickup waypoint state without its waypoint (PickupWaypointState.EMPTY).
        if (value instanceof app.ui.pickup.PickupWaypointState) {
            return ((app.ui.pickup.PickupWaypointState) value).address == null;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof Optional) {
            return !((Optional<?>) value).isPresent();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    public static boolean isNullOrEmpty(Object value) {
        return isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean notEmpty(Object value) {
        return !isEmpty(value);
    }
}
