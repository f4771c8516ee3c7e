package e0;

/**
 * A camera's state, by its code a (1 pending open, 2 opening, 3 open, 4 closing, 5 closed),
 * with the error that brought it there, if any (b, may be null).
 */
public final class e_2 {
    public final int a;
    public final Object b;

    public e_2(int type, Object error) {
        this.a = type;
        this.b = error;
    }
}
