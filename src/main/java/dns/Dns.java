package dns;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import dnsmodel.Question;
import resolving.DnsQuery;

/** DNS wire format (RFC 1035): writer encodes a query as the packet sent to a name server. */
public final class Dns {

    public static final Writer writer = new Writer();

    private Dns() {
    }

    /** Encodes DNS queries. */
    public static final class Writer {

        /**
         * The query packet: a header with the id, recursion desired and one question, then the
         * question (name, record type, class IN). A query with EDNS options also carries an OPT
         * record that allows answers of up to 4096 bytes (RFC 6891).
         */
        public byte[] encode(short id, DnsQuery query) {
            Question question = query.question;
            boolean edns = query.edns != null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeShort(out, id);
            writeShort(out, 0x0100);
            writeShort(out, 1);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, edns ? 1 : 0);
            writeName(out, question.name);
            writeShort(out, question.type.code);
            writeShort(out, 1);
            if (edns) {
                out.write(0);
                writeShort(out, 41);
                writeShort(out, 4096);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, 0);
            }
            return out.toByteArray();
        }

        private static void writeName(ByteArrayOutputStream out, String name) {
            String host = name.endsWith(".") ? name.substring(0, name.length() - 1) : name;
            if (!host.isEmpty()) {
                for (String label : host.split("\\.")) {
                    byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
                    if (bytes.length == 0 || bytes.length > 63) {
                        throw new IllegalArgumentException("Invalid DNS name: " + name);
                    }
                    out.write(bytes.length);
                    out.write(bytes, 0, bytes.length);
                }
            }
            out.write(0);
        }

        private static void writeShort(ByteArrayOutputStream out, int value) {
            out.write((value >> 8) & 0xff);
            out.write(value & 0xff);
        }
    }
}
