package records;

import app.dns.DnsRecordType;

/** A question of a DNS message: the name asked about and the record type asked for. */
public final class QuestionRecord {
    public final String name;
    public final DnsRecordType type;

    public QuestionRecord(String name, DnsRecordType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuestionRecord)) {
            return false;
        }
        QuestionRecord record = (QuestionRecord) other;
        return name.equals(record.name) && type == record.type;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "QuestionRecord(name=" + name + ", type=" + type + ")";
    }
}
