// Stand-in for the feature list of Google Play services' SMS retriever, which is not served here.
package v4;

public final class c_2 {
    /** The SMS retriever feature. */
    public static final f4.d_2 a = new f4.d_2("sms_retrieve", 1L);

    private c_2() {
    }
}
