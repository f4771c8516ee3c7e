package tls;

/** A TLS protocol version; key is how the remote config writes it. */
public enum TlsVersion {
    TLS_1_0("TLSv1"),
    TLS_1_1("TLSv1.1"),
    TLS_1_2("TLSv1.2"),
    TLS_1_3("TLSv1.3");

    public final String key;

    TlsVersion(String key) {
        this.key = key;
    }
}
