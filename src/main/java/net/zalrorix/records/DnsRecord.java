package net.zalrorix.records;

import java.util.Objects;

import dns.RecordType;

/** One answer of a DNS lookup: the owner name, the record type and its time to live in seconds. */
public abstract class DnsRecord {
    public final String name;
    public final RecordType type;
    public final int ttl;

    protected DnsRecord(String name, RecordType type, int ttl) {
        this.name = name;
        this.type = type;
        this.ttl = ttl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DnsRecord that = (DnsRecord) o;
        return ttl == that.ttl && type == that.type && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, ttl);
    }
}
