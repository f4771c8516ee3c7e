package wire;

/**
 * One call stream of the wire transport: the method it calls, whether the request goes as a GET with the
 * payload in the query, and its sending state.
 */
public final class WireStream {
    public final Method method;
    public final WireStreamState state = new WireStreamState();
    public boolean usesGet;

    public WireStream(Method method) {
        this.method = method;
    }

    /** The called method; fullName is its "service/method" path. */
    public static final class Method {
        public final Object fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
