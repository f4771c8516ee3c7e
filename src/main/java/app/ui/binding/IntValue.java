/*
 * Immutable int wrapper with value equality. Two IntValue objects are equal and hash alike exactly
 * when their ints match, and toString prints the decimal number.
 */
package app.ui.binding;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return String.valueOf(this.value);
    }
}
