package app.dns;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import resolving.DnsQuery;

/** Writes DNS queries in the wire format of RFC 1035, for sending over UDP. */
public final class DnsCodec {
    private DnsCodec() {
    }

    /**
     * The query message: a header with the transaction id and recursion desired, the one question
     * (class IN), and an EDNS OPT record offering 4096-byte answers when the query carries EDNS.
     */
    public static byte[] encode(short transactionId, DnsQuery query) {
        boolean edns = query.edns != null;
        ByteArrayOutputStream out = new ByteArrayOutputStream(64);
        writeShort(out, transactionId);
        writeShort(out, 0x0100);
        writeShort(out, 1);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, edns ? 1 : 0);
        String name = query.question.name;
        if (name.endsWith(".")) {
            name = name.substring(0, name.length() - 1);
        }
        if (!name.isEmpty()) {
            for (String label : name.split("\\.")) {
                byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
                if (bytes.length == 0 || bytes.length > 63) {
                    throw new IllegalArgumentException("Invalid host name: " + query.question.name);
                }
                out.write(bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
        out.write(0);
        writeShort(out, query.question.type.code);
        writeShort(out, 1);
        if (edns) {
            // OPT pseudo-record: root name, type 41, the UDP payload size as class, no flags or data.
            out.write(0);
            writeShort(out, 41);
            writeShort(out, 4096);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, 0);
        }
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }
}
