package holders;

import java.util.Collection;

/**
 * Holds one value, tagged with the kind of thing it is (for example a wallet store or a session),
 * so it can be passed where a plain Object is expected and read back later.
 */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object value() {
        return value;
    }

    /** True when there is no value, or it is an empty text or collection. */
    public boolean isEmpty() {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return false;
    }
}
