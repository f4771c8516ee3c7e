package dns;

/** One resource record of a DNS answer section: owner name, type, time to live in seconds, and raw data. */
public class DnsAnswer {

    public final Object name;
    public final short type;
    public final int ttl;
    public final Object data;

    public DnsAnswer(byte[] name, short type, int ttl, byte[] data) {
        this.name = name;
        this.type = type;
        this.ttl = ttl;
        this.data = data;
    }
}
