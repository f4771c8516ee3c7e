// Stand-in for Google Play services' task call (TaskApiCall), which is not served here: it only
// holds what the builder was given, since no call reaches Play services.
package h4;

public final class o_2<A, R> {
    public final Object remoteCall;
    public final f4.d_2[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    o_2(Object remoteCall, f4.d_2[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.remoteCall = remoteCall;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    /** Builds a call: a the remote call, c the features it needs, d the method key. */
    public static final class a_2<A, R> {
        public Object a;
        public boolean b = true;
        public f4.d_2[] c;
        public int d;

        public o_2<A, R> a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new o_2<>(a, c, b, d);
        }
    }
}
