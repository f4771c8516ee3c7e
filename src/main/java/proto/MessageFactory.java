package proto;

import com.google.protobuf.y0_2;

/**
 * The message that app.stream.MessageStream keeps in memory and reads from storage. No code reads a
 * field of it, so it holds none: a stored message's bytes are all fields it does not know, which a
 * parse skips.
 */
public final class MessageFactory {
    private static final MessageFactory DEFAULT_INSTANCE = new MessageFactory();

    public static MessageFactory defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Reads one stored message to its end. */
    public static y0_2 parser() {
        return input -> {
            input.readAllBytes();
            return new MessageFactory();
        };
    }
}
