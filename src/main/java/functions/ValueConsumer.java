package functions;

/**
 * A Consumer of any value, for handlers that take several kinds of value and cast them.
 */
public interface ValueConsumer extends Consumer<Object> {
}
