package tls.scheme;

import java.util.ArrayList;

/**
 * Where the TLS Encrypted Client Hello config comes from: DNS lookups (byDns, optionally only for
 * the hosts in byDnsHostList), pointers to fetch it from, or the encoded config itself (value,
 * also set as config).
 */
public final class EchConfigScheme {
    public boolean byDns;
    public ArrayList<String> byDnsHostList;
    public ArrayList<String> pointers;
    public byte[] value;

    public byte[] getConfig() {
        return value;
    }

    public void setConfig(byte[] config) {
        this.value = config;
    }
}
