package dns;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Reads DNS response packets (RFC 1035). recordTypes maps a record type number to the record type that can
 * decode it; answers of other types are skipped.
 */
public class DnsResponseParser {

    public final ConcurrentHashMap<Object, Object> recordTypes = new ConcurrentHashMap<>();

    /** Knows the kinds the app decodes, keyed as the parser reads a type from a packet: a Short. */
    public DnsResponseParser() {
        for (app.dns.DnsRecordType type : app.dns.DnsRecordType.values()) {
            recordTypes.put((short) RecordType.valueOf(type.name()).code, type);
        }
    }

    /** At most this many compression pointers are followed, so a pointer loop cannot hang the reader. */
    private static final int MAX_POINTERS = 64;

    /**
     * Reads the domain name at the offset: first is the dotted name as bytes (for example "example.com"),
     * second is how many bytes the name takes at the offset (a compression pointer counts as its two bytes).
     */
    public static Pair<byte[], Integer> readName(int offset, byte[] packet) {
        ByteArrayOutputStream name = new ByteArrayOutputStream();
        int pos = offset;
        int consumed = -1;
        int pointers = 0;
        while (true) {
            check(packet, pos, 1);
            int len = packet[pos] & 0xff;
            if (len == 0) {
                if (consumed < 0) {
                    consumed = pos + 1 - offset;
                }
                break;
            }
            if ((len & 0xc0) == 0xc0) {
                check(packet, pos, 2);
                if (consumed < 0) {
                    consumed = pos + 2 - offset;
                }
                if (++pointers > MAX_POINTERS) {
                    throw new IllegalStateException("Too many name compression pointers in response, invalid.");
                }
                pos = ((len & 0x3f) << 8) | (packet[pos + 1] & 0xff);
                continue;
            }
            if ((len & 0xc0) != 0) {
                throw new IllegalStateException("Unknown label type in response, invalid.");
            }
            check(packet, pos + 1, len);
            if (name.size() > 0) {
                name.write('.');
            }
            name.write(packet, pos + 1, len);
            pos += len + 1;
        }
        return new Pair<>(name.toByteArray(), consumed);
    }

    private static void check(byte[] packet, int offset, int count) {
        if (offset < 0 || count < 0 || offset + count > packet.length) {
            throw new IllegalStateException("Response is shorter than expected, invalid.");
        }
    }
}
