package deferred;
import deferred.ValueSource;

/** Run once the deferred component is available, with the provider that now gives it. */
public interface ProviderHandler {
    void flushPendingListeners(ValueSource provider);
}
