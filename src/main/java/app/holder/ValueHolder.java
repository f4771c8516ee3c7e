package app.holder;

/**
 * Holds one value with the kind its owner picked and a flag; its text is the value's text.
 */
public final class ValueHolder {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ValueHolder(int kind, Object value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
