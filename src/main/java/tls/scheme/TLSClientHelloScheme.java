package tls.scheme;

import java.util.List;

/**
 * How the TLS Client Hello is shaped, as read from the remote network config. Every field is
 * optional: null leaves the connection's own setting as it is.
 */
public final class TLSClientHelloScheme {
    public Boolean permute;
    public Boolean sortCiphers;
    public Boolean grease;
    public Boolean echGrease;
    public Boolean forceCtVerify;
    public Boolean useSessionTicket;
    public Boolean alps;
    public Integer tlsMinVersion;
    public Integer tlsMaxVersion;
    public List<String> certCompressAlgs;
    public List<String> certVerifyAlgs;
    public List<String> overrideAlpn;
    public List<String> supportedGroups;
    public List ciphersSchemes;
}
