package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import app.dispatch2.TaskDispatcher;
import dns.DnsResponse;
import dns.DnsResponseParser;
import net.zalrorix.records.DnsARecord;

/** A DNS response is parsed into records; an answer with no record gives an empty answer list. */
public class DnsAnswerTest {
    // Header (id, flags, counts), then the question "srv.example" A IN.
    private static byte[] response(int flags, int answers, int... answer) {
        int[] head = {0x12, 0x34, 0x81, flags, 0, 1, 0, answers, 0, 0, 0, 0,
                3, 's', 'r', 'v', 7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 0, 0, 1, 0, 1};
        byte[] packet = new byte[head.length + answer.length];
        for (int i = 0; i < packet.length; i++) {
            packet[i] = (byte) (i < head.length ? head[i] : answer[i - head.length]);
        }
        return packet;
    }

    private static DnsResponse parse(byte[] packet) {
        return (DnsResponse) new TaskDispatcher(new DnsResponseParser(), 23).apply(packet);
    }

    @Test
    public void anAnswerBecomesARecord() {
        // Name pointer to the question, type A, class IN, TTL 300, 4 bytes: 10.0.0.7.
        DnsResponse parsed = parse(response(0x80, 1, 0xc0, 12, 0, 1, 0, 1, 0, 0, 1, 44, 0, 4, 10, 0, 0, 7));
        assertEquals(1, parsed.responseCode);
        List<Object> answers = parsed.answers;
        assertEquals(1, answers.size());
        assertEquals(new DnsARecord("srv.example", 300, "10.0.0.7"), answers.get(0));
    }

    @Test
    public void noRecordGivesNoAnswers() {
        assertTrue(parse(response(0x80, 0)).answers.isEmpty());
        // Name error (NXDOMAIN): code 4, no answers.
        DnsResponse nameError = parse(response(0x83, 0));
        assertEquals(4, nameError.responseCode);
        assertTrue(nameError.answers.isEmpty());
    }
}
