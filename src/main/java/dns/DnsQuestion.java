package dns;

/** One entry of a DNS question section as read from a packet: the record type asked for and the raw owner name. */
public class DnsQuestion {
    public final short type;
    public final byte[] name;

    public DnsQuestion(short type, byte[] name) {
        this.type = type;
        this.name = name;
    }
}
