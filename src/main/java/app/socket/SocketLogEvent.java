package app.socket;

import java.util.function.Supplier;

/**
 * A log line for a message sent or received on the server socket: direction, peer and message.
 * The kind tells which log rule chose it (0 trace, 1 login, 2 other).
 */
public final class SocketLogEvent implements Supplier<String> {
    public final String direction;
    public final String peerName;
    public final Object message;
    public final int kind;

    public SocketLogEvent(String direction, String peerName, Object message, int kind) {
        this.direction = direction;
        this.peerName = peerName;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public String get() {
        return direction + " " + peerName + " " + direction + " " + message;
    }

    @Override
    public String toString() {
        return get();
    }
}
