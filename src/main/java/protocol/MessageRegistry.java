package protocol;

import java.util.Map;

/**
 * The process-wide table of the protocol's message descriptions, by message id, and the syntax
 * they use. The processor fills it at start-up.
 */
public final class MessageRegistry {
    public static volatile SyntaxKind syntax = SyntaxKind.DEFAULT;
    public static volatile Map<?, ?> messages;

    private MessageRegistry() {
    }
}
