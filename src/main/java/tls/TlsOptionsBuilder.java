/*
 * Holds every TlsOptions field as a public, mutable field, so callers such as TlsOptionSetter can
 * assign options one at a time before calling build(). The constructor copies each field of a base
 * options object, so a caller can change a few settings and keep the rest. With no base, every
 * field stays null, which TlsOptions reads as the library default.
 */
package tls;

import java.util.List;

/** Collects TLS options; build() gives the TlsOptions. */
public final class TlsOptionsBuilder {
    public Object cipherStrategy;
    public byte[] echConfigList;
    public List<?> certCompressAlgs;
    public List<?> certVerifyAlgs;
    public List<?> overrideAlpn;
    public List<?> supportedGroups;
    public Boolean permute;
    public Boolean sortCiphers;
    public Boolean grease;
    public Boolean echGrease;
    public Boolean forceCtVerify;
    public Boolean useSessionTicket;
    public String alps;
    public String sni;
    public TlsVersion minVersion;
    public TlsVersion maxVersion;
    public List<?> ciphers;

    public TlsOptionsBuilder(TlsOptions base) {
        // Only references are copied, so the ECH byte array and the lists stay shared with base.
        if (base != null) {
            cipherStrategy = base.cipherStrategy;
            echConfigList = base.echConfigList;
            certCompressAlgs = base.certCompressAlgs;
            certVerifyAlgs = base.certVerifyAlgs;
            overrideAlpn = base.overrideAlpn;
            supportedGroups = base.supportedGroups;
            permute = base.permute;
            sortCiphers = base.sortCiphers;
            grease = base.grease;
            echGrease = base.echGrease;
            forceCtVerify = base.forceCtVerify;
            useSessionTicket = base.useSessionTicket;
            alps = base.alps;
            sni = base.sni;
            minVersion = base.minVersion;
            maxVersion = base.maxVersion;
            ciphers = base.ciphers;
        }
    }

    /**
     * Each call makes a new TlsOptions from the fields as they are now, so the builder can be
     * changed and built again.
     */
    public TlsOptions build() {
        return new TlsOptions(this);
    }
}
