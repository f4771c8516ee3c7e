/*
 * Wraps a string so keys compare and hash by its text; value must be non-null, since equals and
 * hashCode call its methods directly.
 */
package app.keys2;

public final class TextKey {
    public final String value;

    public TextKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof TextKey)) return false;
        if (this == o) return true;

        final TextKey other = (TextKey) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return 31 * value.hashCode();
    }
}
