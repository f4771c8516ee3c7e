package app.socket;

import java.util.function.Supplier;

/**
 * A log line for one item of an envelope on the server socket: direction, peer, envelope number,
 * envelope kind and the item. The level says which log rule chose it (0 trace, 1 normal).
 */
public final class EnvelopeLogEvent implements Supplier<String> {
    public final String direction;
    public final String peerName;
    public final long envelopeId;
    public final Object kind;
    public final Object item;
    public final int level;

    public EnvelopeLogEvent(String direction, String peerName, long envelopeId, Object kind, Object item, int level) {
        this.direction = direction;
        this.peerName = peerName;
        this.envelopeId = envelopeId;
        this.kind = kind;
        this.item = item;
        this.level = level;
    }

    @Override
    public String get() {
        return direction + " " + peerName + " " + direction + " env#" + envelopeId + "-" + kind + ": " + item;
    }

    @Override
    public String toString() {
        return get();
    }
}
