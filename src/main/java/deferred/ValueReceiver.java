package deferred;

/**
 * Receives a value from its source once the source can give it.
 */
public interface ValueReceiver {
    void assignValue(ValueSource source);
}
