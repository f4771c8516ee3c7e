/*
 * An immutable DNS AAAA answer: the inherited name and TTL with the type fixed to AAAA, plus the
 * address text. Equality and hashing add the address to what DnsRecord compares.
 */
package net.zalrorix.records;

import dns.RecordType;

import java.util.Objects;

public final class DnsAaaaRecord extends DnsRecord {

    public final String address;

    public DnsAaaaRecord(String name, int ttl, String address) {
        super(name, RecordType.AAAA, ttl);
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so only another DnsAaaaRecord can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DnsAaaaRecord that = (DnsAaaaRecord) o;
        return Objects.equals(this.address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.address);
    }

    @Override
    public String toString() {
        return "DnsAnswerAAAA{" +
                "ip='" + address + '\'' +
                ", name='" + name + '\'' +
                ", ttl=" + ttl +
                '}';
    }
}
