/*
 * Fail-fast checks that return the checked value when it passes. Null checks throw
 * NullPointerException, argument checks IllegalArgumentException, and state and thread checks
 * IllegalStateException.
 */
package checks;

import android.os.Looper;

import java.util.Objects;

import logging.Logger2;

/**
 * Precondition checks: each throws at once when its condition does not hold.
 */
public final class Diagnostics {
    public static final Logger2 logger = Logger2.forClass(Diagnostics.class);

    private Diagnostics() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than throwing again.
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Delegates to checkNotNull, so the two throw the same exception with the same message.
     */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, Object message) {
        return checkNotNull(value, message);
    }

    /**
     * Both null and the empty string fail; a string of spaces passes.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Takes the message first, unlike checkArgument, and throws IllegalStateException rather than
     * IllegalArgumentException.
     */
    public static void expect(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String message) {
        // A thread with no Looper gets null from myLooper, which never matches the main looper, so
        // it throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Objects.equals counts two nulls as equal and never throws on null.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
