/*
 * Abstract base for a DNS record holding the query name, a RecordType kept as dnsClass, and an int
 * type. Equality and hashCode both use those three fields.
 */
package app.dns;

import dns.RecordType;

import java.util.Objects;

public abstract class DnsRecord {
    public final String name;
    public final RecordType dnsClass;
    public final int type;

    public DnsRecord(String queryName, RecordType dnsClass, int type) {
        this.name = queryName;
        this.dnsClass = dnsClass;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Runtime classes must match, so two different subclasses never compare equal, even with
        // identical fields.
        if (other != null && this.getClass() == other.getClass()) {
            DnsRecord that = (DnsRecord) other;
            return this.type == that.type && Objects.equals(this.name, that.name) && this.dnsClass == that.dnsClass;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.dnsClass, Integer.valueOf(this.type)});
    }
}
