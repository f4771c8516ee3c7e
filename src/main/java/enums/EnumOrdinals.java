package enums;

/**
 * The ordinal of an enum value, or -1 for null, for switches that must not fail on null.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
