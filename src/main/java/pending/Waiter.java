package pending;

/** Waits for something to get ready; told once it is. */
public interface Waiter {
    void notifyReady();
}
