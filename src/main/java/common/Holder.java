package common;

/** A mutable slot for one value (a lazily set component, a cache); kind names its use. */
public final class Holder {
    public final int kind;
    public volatile Object value;

    public Holder(int kind) {
        this.kind = kind;
    }

    public Holder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
