package app.protocol;

/**
 * Makes a new, empty message of one type, for the reader to fill.
 */
public interface MessageBuilder {
    ProtocolMessage build();
}
