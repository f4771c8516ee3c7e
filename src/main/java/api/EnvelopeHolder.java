package api;

/**
 * A message from the server that wraps another one: envelope is the wrapped message, which the
 * hub passes on to its subscribers.
 */
public final class EnvelopeHolder {
    public Object envelope;
}
