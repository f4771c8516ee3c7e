package kotlin.jvm.internal;

/** A mutable boolean that lambdas share (the role of Ref.BooleanRef); a holds the value. */
public final class d0_2 {

    public boolean a;
}
