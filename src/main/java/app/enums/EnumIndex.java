package app.enums;

/** The branch number of an enum constant as switches over it count: 1 for the first constant. */
public final class EnumIndex {
    private EnumIndex() {
    }

    /** The constant's position counted from 1, or -1 for null. */
    public static int of(Enum<?> value) {
        return value == null ? -1 : value.ordinal() + 1;
    }
}
