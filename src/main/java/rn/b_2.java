package rn;

/** One recorded value with its kind (how the value is to be encoded); e makes one for an int or a flag. */
public final class b_2 {
    public final int kind;
    public final Object value;

    public b_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static b_2 e(int kind, int value) {
        return new b_2(kind, value);
    }

    public static b_2 e(int kind, boolean value) {
        return new b_2(kind, value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
