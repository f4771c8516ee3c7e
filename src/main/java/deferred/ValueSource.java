package deferred;

/** The source a ValueReceiver takes its value from once the value can be given. */
public interface ValueSource {
    Object get();
}
