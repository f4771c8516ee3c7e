package app.transport;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two name servers on this machine for the network tables' DNS clients: DNS over HTTPS (GET ?dns=, RFC 8484)
 * and plain DNS over UDP. Each answers an A question for a name in the stand-in's domain with the loopback address, any
 * other question with a name error, and counts the questions it was asked.
 */
final class LocalDns implements AutoCloseable {
    /** The stand-in's domain: the names in it are the stand-in's. */
    final String name;
    final AtomicInteger httpsQueries = new AtomicInteger();
    final AtomicInteger udpQueries = new AtomicInteger();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final HttpServer https;
    private final DatagramSocket udp;

    LocalDns(String name) throws Exception {
        this.name = name;
        https = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        https.createContext("/dns-query", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            byte[] reply = answer(Base64.getUrlDecoder().decode(query.substring(query.indexOf("dns=") + 4)));
            httpsQueries.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "application/dns-message");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        https.start();
        udp = new DatagramSocket(0, loopback);
        Thread server = new Thread(() -> {
            byte[] buffer = new byte[512];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    udp.receive(packet);
                    byte[] query = java.util.Arrays.copyOf(packet.getData(), packet.getLength());
                    byte[] reply = answer(query);
                    udpQueries.incrementAndGet();
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (Exception closed) {
                    return;
                }
            }
        }, "local-udp-dns");
        server.setDaemon(true);
        server.start();
    }

    /** The dns table: the HTTPS client, then the UDP one (or, with broken, a bad entry between them). */
    String table(boolean broken) {
        String doh = "\"local_https\": {\"url\": \"http://" + loopback.getHostAddress() + ":" + https.getAddress().getPort()
                + "/dns-query?dns=${dns_request}\"}";
        String plain = "\"local_udp\": {\"host\": \"" + loopback.getHostAddress() + "\", \"port\": " + udp.getLocalPort() + "}";
        return "{" + doh + (broken ? ", \"broken\": \"not a table\"" : "") + ", " + plain + "}";
    }

    /** The reply to a query: its header and question, and the loopback address as an A record for the stand-in's name. */
    private byte[] answer(byte[] query) {
        int end = 12;
        StringBuilder asked = new StringBuilder();
        while (query[end] != 0) {
            int length = query[end];
            asked.append(asked.length() > 0 ? "." : "").append(new String(query, end + 1, length));
            end += length + 1;
        }
        int type = ((query[end + 1] & 0xff) << 8) | (query[end + 2] & 0xff);
        end += 5;
        boolean found = type == 1 && asked.toString().toLowerCase().endsWith("." + name);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(query, 0, 2);
        reply.write(0x81);
        reply.write(found ? 0x80 : 0x83);
        reply.write(new byte[]{0, 1, 0, (byte) (found ? 1 : 0), 0, 0, 0, 0}, 0, 8);
        reply.write(query, 12, end - 12);
        if (found) {
            reply.write(new byte[]{(byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4}, 0, 12);
            reply.write(loopback.getAddress(), 0, 4);
        }
        return reply.toByteArray();
    }

    @Override
    public void close() {
        https.stop(0);
        udp.close();
    }
}
