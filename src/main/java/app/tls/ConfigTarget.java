package app.tls;

import java.util.List;

/**
 * The TLS client hello settings that a configured scheme or experiment writes into: each field
 * stays null until something sets it.
 */
public final class ConfigTarget {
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
    /** The cipher suites an experiment picked, in order. */
    public List<?> ciphers;
    /** The extensions an experiment picked. */
    public Object extensions;
}
