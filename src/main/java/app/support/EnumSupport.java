package app.support;

import app.enums.EntryList;

/** Enum helpers. */
public final class EnumSupport {

    private EnumSupport() {
    }

    /** The constants of an enum as an entry list, in declaration order. */
    public static EntryList entriesOf(Enum<?>[] values) {
        return new EntryList(values);
    }
}
