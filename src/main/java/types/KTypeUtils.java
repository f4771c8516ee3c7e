package types;

import java.util.Objects;

import errors.ErrorKType;

/** Small questions and builders over unwrapped Kotlin types (simple or flexible). */
public final class KTypeUtils {
    private KTypeUtils() {
    }

    /** True for an error type, or a flexible type whose bounds are error types. */
    public static boolean isError(Object type) {
        if (type instanceof FlexibleKType) {
            return ((FlexibleKType) type).getLowerBound() instanceof ErrorKType;
        }
        return type instanceof ErrorKType;
    }

    /** The upper bound of a flexible type; a simple type is its own bound. */
    public static SimpleKType upperIfFlexible(Object type) {
        if (type instanceof FlexibleKType) {
            return ((FlexibleKType) type).getUpperBound();
        }
        return (SimpleKType) type;
    }

    /** The flexible type lower..upper; equal bounds give the one simple type. */
    public static UnwrappedKType flexibleType(SimpleKType lower, SimpleKType upper) {
        if (Objects.equals(lower, upper)) {
            return lower;
        }
        return new Flexible(lower, upper);
    }

    /** A flexible type made from two bounds. */
    public static final class Flexible implements FlexibleKType {
        private final SimpleKType lower;
        private final SimpleKType upper;

        Flexible(SimpleKType lower, SimpleKType upper) {
            this.lower = lower;
            this.upper = upper;
        }

        @Override
        public SimpleKType getLowerBound() {
            return lower;
        }

        @Override
        public SimpleKType getUpperBound() {
            return upper;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Flexible && lower.equals(((Flexible) o).lower) && upper.equals(((Flexible) o).upper);
        }

        @Override
        public int hashCode() {
            return Objects.hash(lower, upper);
        }

        @Override
        public String toString() {
            return "(" + lower + ".." + upper + ")";
        }
    }
}
