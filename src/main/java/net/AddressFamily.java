package net;

/** IP version of a DNS lookup: IPv4 (A records) or IPv6 (AAAA records). */
public enum AddressFamily {
    IPV4,
    IPV6
}
