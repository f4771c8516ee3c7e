package flow;

/**
 * Lets a null value be stored where null means "no value yet": box turns null into the NULL
 * marker and unbox turns the marker back into null.
 */
public final class NullBox {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private NullBox() {
    }

    public static Object box(Object value) {
        return value == null ? NULL : value;
    }

    public static Object unbox(Object value) {
        return value == NULL ? null : value;
    }
}
