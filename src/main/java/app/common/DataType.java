package app.common;

/**
 * Helpers the optimizer left behind: string building, and the operations on enums that were
 * compiled down to ints, where a value is its enum's ordinal plus one and 0 stands for null.
 */
public final class DataType {
    private DataType() {
    }

    /** The ordinal of an enum stored as an int; 0 (a null enum) throws NullPointerException. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int classify(int value) {
        return ordinal(value);
    }

    /** Equality of two enums stored as ints. */
    public static boolean sameOrdinal(int a, int b) {
        return a == b;
    }

    public static boolean matches(int a, int b) {
        return a == b;
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    /** The boxed value used in place of the enum for hashing. */
    public static Integer valueOf(int value) {
        return value;
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatAll(String... parts) {
        return concat(parts);
    }

    public static String join(String prefix, String value) {
        return prefix + value;
    }

    /** A builder already holding the given parts, for the caller to go on appending. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder start(Object... parts) {
        return builderOf(parts);
    }
}
