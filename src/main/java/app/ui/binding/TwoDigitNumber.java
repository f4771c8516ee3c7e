/*
 * Immutable int wrapper with value equality. Its toString formats the number with the %02d
 * pattern, which zero-pads to at least two digits, so 7 becomes 07.
 */
package app.ui.binding;

import app.util.ExceptionUtils;

public final class TwoDigitNumber {
    public final int value;

    public TwoDigitNumber(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoDigitNumber)) {
            return false;
        }
        return this.value == ((TwoDigitNumber) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return ExceptionUtils.formatString(new Object[]{Integer.valueOf(this.value)}, 1, "%02d", "format(...)");
    }
}
