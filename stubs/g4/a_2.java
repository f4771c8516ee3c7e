// Stand-in for Google Play services' API descriptor (Api), which is not served here: only the
// option types that clients name are kept.
package g4;

public final class a_2 {
    private a_2() {
    }

    /** The options an API client is made with. */
    public interface d_2 {
        /** No options. */
        final class c_2 implements d_2 {
            public static final c_2 INSTANCE = new c_2();

            private c_2() {
            }
        }
    }
}
