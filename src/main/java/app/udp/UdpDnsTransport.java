package app.udp;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Sends one encoded DNS query to a name server over UDP and answers the reply's bytes; the receive
 * buffer holds bufferSize bytes and the wait for the reply ends after timeoutMillis.
 */
public final class UdpDnsTransport implements Function<Object, Object>, Closeable {
    public final String host;
    public final int port;
    public final int bufferSize;
    public final long timeoutMillis;
    private DatagramSocket socket;

    public UdpDnsTransport(String host, int port, int bufferSize, long timeoutMillis) {
        this.host = host;
        this.port = port;
        this.bufferSize = bufferSize;
        this.timeoutMillis = timeoutMillis;
    }

    /** Sends the query (a byte array) and answers the reply. */
    @Override
    public Object apply(Object query) {
        byte[] bytes = (byte[]) query;
        try {
            DatagramSocket datagrams = open();
            datagrams.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(host), port));
            DatagramPacket reply = new DatagramPacket(new byte[bufferSize], bufferSize);
            datagrams.receive(reply);
            return Arrays.copyOf(reply.getData(), reply.getLength());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized DatagramSocket open() throws IOException {
        if (socket == null) {
            socket = new DatagramSocket();
            socket.setSoTimeout((int) Math.min(Integer.MAX_VALUE, Math.max(1L, timeoutMillis)));
        }
        return socket;
    }

    @Override
    public synchronized void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
