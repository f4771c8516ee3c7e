package tls;

import java.util.List;

/**
 * How the app's TLS connections are set up, as the remote config describes them. A null field
 * means the TLS library's default.
 */
public final class TlsOptions {
    public final Object cipherStrategy;
    public final byte[] echConfigList;
    public final List<?> certCompressAlgs;
    public final List<?> certVerifyAlgs;
    public final List<?> overrideAlpn;
    public final List<?> supportedGroups;
    public final Boolean permute;
    public final Boolean sortCiphers;
    public final Boolean grease;
    public final Boolean echGrease;
    public final Boolean forceCtVerify;
    public final Boolean useSessionTicket;
    public final String alps;
    public final String sni;
    public final TlsVersion minVersion;
    public final TlsVersion maxVersion;
    public final List<?> ciphers;

    TlsOptions(TlsOptionsBuilder b) {
        cipherStrategy = b.cipherStrategy;
        echConfigList = b.echConfigList;
        certCompressAlgs = b.certCompressAlgs;
        certVerifyAlgs = b.certVerifyAlgs;
        overrideAlpn = b.overrideAlpn;
        supportedGroups = b.supportedGroups;
        permute = b.permute;
        sortCiphers = b.sortCiphers;
        grease = b.grease;
        echGrease = b.echGrease;
        forceCtVerify = b.forceCtVerify;
        useSessionTicket = b.useSessionTicket;
        alps = b.alps;
        sni = b.sni;
        minVersion = b.minVersion;
        maxVersion = b.maxVersion;
        ciphers = b.ciphers;
    }

    /** A builder starting from base, or from all defaults when base is null. */
    public static TlsOptionsBuilder builder(TlsOptions base) {
        return new TlsOptionsBuilder(base);
    }
}
