package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.zalrorix.records.DnsARecord;
import net.zalrorix.records.DnsAaaaRecord;
import net.zalrorix.records.DnsHttpsRecord;

/**
 * The kinds of DNS record the app asks for: IPv4 and IPv6 addresses and HTTPS service records.
 * Each kind's decoder turns an answer's data (RFC 1035 wire format) into its record.
 */
public enum DnsRecordType {
    A(DnsRecordType::decodeA),
    AAAA(DnsRecordType::decodeAaaa),
    HTTPS(DnsRecordType::decodeHttps);

    /** Turns one answer's data into a record, or null when the data does not fit the kind. */
    public interface Decoder {
        Object decode(String name, int ttl, byte[] data);
    }

    public final Decoder decoder;

    DnsRecordType(Decoder decoder) {
        this.decoder = decoder;
    }

    private static Object decodeA(String name, int ttl, byte[] data) {
        String address = numericAddress(data, 4);
        return address != null ? new DnsARecord(name, ttl, address) : null;
    }

    private static Object decodeAaaa(String name, int ttl, byte[] data) {
        String address = numericAddress(data, 16);
        return address != null ? new DnsAaaaRecord(name, ttl, address) : null;
    }

    /** The address in text form; a raw address of the right length needs no lookup. */
    private static String numericAddress(byte[] data, int length) {
        if (data == null || data.length != length) {
            return null;
        }
        try {
            return InetAddress.getByAddress(data).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * RFC 9460: priority (16 bits), the target name (uncompressed labels), then the service
     * parameters as key, length and value; key 5 is the ECH configuration.
     */
    private static Object decodeHttps(String name, int ttl, byte[] data) {
        if (data == null || data.length < 3) {
            return null;
        }
        int priority = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        StringBuilder target = new StringBuilder();
        int offset = 2;
        while (true) {
            if (offset >= data.length) {
                return null;
            }
            int length = data[offset++] & 0xff;
            if (length == 0) {
                break;
            }
            if (length > 63 || offset + length > data.length) {
                return null;
            }
            if (target.length() > 0) {
                target.append('.');
            }
            target.append(new String(data, offset, length, java.nio.charset.StandardCharsets.US_ASCII));
            offset += length;
        }
        byte[] ech = null;
        while (offset + 4 <= data.length) {
            int key = ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
            int length = ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
            offset += 4;
            if (offset + length > data.length) {
                return null;
            }
            if (key == 5) {
                ech = java.util.Arrays.copyOfRange(data, offset, offset + length);
            }
            offset += length;
        }
        return new DnsHttpsRecord(name, ttl, priority, target.length() == 0 ? "." : target.toString(), ech);
    }
}
