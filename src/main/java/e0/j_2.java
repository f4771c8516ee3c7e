package e0;

/**
 * The outcome of a camera surface request, by its code a: 0 the surface was used and is no longer
 * needed, 1 the request was cancelled, 2 the surface was invalid, 3 a surface was already provided,
 * 4 the request will not provide a surface anymore. The surface is kept too.
 */
public final class j_2 {
    public final int a;
    public final Object b;

    public j_2(int code, Object surface) {
        this.a = code;
        this.b = surface;
    }
}
