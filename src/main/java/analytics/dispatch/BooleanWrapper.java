/*
 * Wraps a non-null Boolean as a runtime Symbol; equality, hash and string form all come from the
 * wrapped value.
 */
package analytics.dispatch;

/** A runtime boolean. */
public final class BooleanWrapper extends Symbol {
    public final Boolean value;

    public BooleanWrapper(Boolean value) {
        // A null value fails here, so equals, hashCode and toString never meet null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BooleanWrapper && value.equals(((BooleanWrapper) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
