package androidx.lifecycle;

/** Holds a value that its owner clears (m) when it is done with it. */
public final class h_2 {
    public Object m;
}
