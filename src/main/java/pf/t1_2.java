package pf;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Builds the entry list of an enum, as Kotlin's enum `entries` does. */
public final class t1_2 {
    private t1_2() {
    }

    /** The enum's constants, in declaration order, as an immutable list. */
    public static <E extends Enum<E>> EnumEntries<E> j(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
