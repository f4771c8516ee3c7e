package analytics;

/** Sends analytics requests of the payment SDK in the background; failures are only logged. */
public interface RequestDispatcher {
    void executeAsync(Object request);
}
