package rules;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The mappers that restore rule values from their stored form. */
public final class Registry {
    private Registry() {
    }

    /** Restores one stored value; convert gives null when the stored form holds none. */
    public static final class Mapper {
        public final Function1<Object, Object> convert;

        public Mapper(Function1<Object, Object> convert) {
            this.convert = convert;
        }
    }

    /** Restores a rule entry (entries are stored as themselves). */
    public static final Mapper entryMapper = new Mapper(value -> value instanceof RuleEntry ? value : null);

    /** Restores the item list of a rule as a fresh list. */
    public static final Mapper listMapper = new Mapper(value -> value instanceof List ? new ArrayList<Object>((List<?>) value) : null);
}
