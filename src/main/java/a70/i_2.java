package a70;

/** Thrown after a call that never returns normally has, against its contract, returned. */
public final class i_2 extends RuntimeException {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
