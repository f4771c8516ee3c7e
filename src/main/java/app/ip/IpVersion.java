package app.ip;

/**
 * The IP version of an address or a network.
 */
public enum IpVersion {
    IPV4,
    IPV6
}
