package app.protocol;

/**
 * Thrown by MessageReader when the bytes are not a valid message: a broken varint, an unknown
 * message id, an unexpected end of the stream or a message without its required fields. It is
 * unchecked, so field readers need not declare it.
 */
public class MessageParseException extends RuntimeException {
    public MessageParseException(String message) {
        super(message);
    }

    public MessageParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
