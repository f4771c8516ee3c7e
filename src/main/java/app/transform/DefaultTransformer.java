package app.transform;

import app.protocol.ProtocolMessage;
import sampling.Transformer;

/** The transformer used when nothing else changes outgoing messages: each message goes out as it is. */
public final class DefaultTransformer implements Transformer {
    public final int kind;

    public DefaultTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public ProtocolMessage transform(ProtocolMessage message) {
        return message;
    }
}
