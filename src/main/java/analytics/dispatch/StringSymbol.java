/*
 * Wraps a non-null string as a runtime value whose equality and hash follow the text, so equal
 * texts match as map keys.
 */
package analytics.dispatch;

/** A runtime string. */
public final class StringSymbol extends Symbol {
    public final String value;

    public StringSymbol(String value) {
        // Null is refused so that equals, hashCode and toString can use value without checks.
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
        return this == other || (other instanceof StringSymbol && value.equals(((StringSymbol) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
