package a70;

/** Thrown when a `when` over an enum meets a value none of its branches covers. */
public final class p_2 extends RuntimeException {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
