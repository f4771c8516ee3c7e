package dnsmodel;

import dns.RecordType;

/**
 * The question of a DNS query: the host name and the record type asked for.
 */
public final class Question {
    public final String name;
    public final RecordType type;

    public Question(String name, RecordType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return name + " " + type.label;
    }
}
