package holders;

/** A mutable box for one value; the lock on the box guards the value. */
public final class Holder {
    public final int kind;
    public Object value;

    public Holder(int kind) {
        this.kind = kind;
    }

    public Holder() {
        this(0);
    }

    public Object value() {
        return value;
    }
}
