package kotlin.jvm.internal;

/** A mutable object reference that lambdas share (the role of Ref.ObjectRef); a holds the value. */
public final class h0_2 {

    public Object a;

    public h0_2() {
    }

    /** The int is the kind the callers pass; every kind is the same plain reference. */
    public h0_2(int kind) {
    }
}
