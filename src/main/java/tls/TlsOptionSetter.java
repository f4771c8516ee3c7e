package tls;

import java.io.Serializable;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Sets one option on a TlsOptionsBuilder; kind picks which: 0 cipher strategy, 1 ECH config list,
 * 2 certificate compression algorithms, 3 certificate verify algorithms, 4 ALPN override,
 * 5 supported groups, 6 permute, 7 sort ciphers, 8 GREASE, 9 ECH GREASE, 10 forced CT check,
 * 11 session tickets, 12 ALPS, 13 SNI, 14 minimum version, 15 maximum version, 16 ciphers.
 */
public final class TlsOptionSetter implements BiConsumer<TlsOptionsBuilder, Serializable> {
    public final int kind;

    public TlsOptionSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(TlsOptionsBuilder builder, Serializable value) {
        switch (kind) {
            case 0: builder.cipherStrategy = value; break;
            case 1: builder.echConfigList = (byte[]) value; break;
            case 2: builder.certCompressAlgs = (List<?>) value; break;
            case 3: builder.certVerifyAlgs = (List<?>) value; break;
            case 4: builder.overrideAlpn = (List<?>) value; break;
            case 5: builder.supportedGroups = (List<?>) value; break;
            case 6: builder.permute = (Boolean) value; break;
            case 7: builder.sortCiphers = (Boolean) value; break;
            case 8: builder.grease = (Boolean) value; break;
            case 9: builder.echGrease = (Boolean) value; break;
            case 10: builder.forceCtVerify = (Boolean) value; break;
            case 11: builder.useSessionTicket = (Boolean) value; break;
            case 12: builder.alps = (String) value; break;
            case 13: builder.sni = (String) value; break;
            case 14: builder.minVersion = (TlsVersion) value; break;
            case 15: builder.maxVersion = (TlsVersion) value; break;
            case 16: builder.ciphers = (List<?>) value; break;
            default: throw new IllegalArgumentException("Unknown TLS option " + kind);
        }
    }
}
