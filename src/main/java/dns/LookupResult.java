package dns;

import java.util.List;

/**
 * What a DNS lookup of one host found: the host, its addresses (A or AAAA records) and the ECH
 * configuration from the HTTPS record. Every field is null when no lookup was made.
 */
public final class LookupResult {
    public final String host;
    public final List<?> addresses;
    public final byte[] echConfig;

    public LookupResult(String host, List<?> addresses, byte[] echConfig) {
        this.host = host;
        this.addresses = addresses;
        this.echConfig = echConfig;
    }
}
