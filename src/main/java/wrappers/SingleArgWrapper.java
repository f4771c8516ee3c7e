package wrappers;

/** Holds one object for a screen; the kind names what it is (23: the order updates repository). */
public final class SingleArgWrapper {
    public final Object target;
    public final int kind;

    public SingleArgWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
