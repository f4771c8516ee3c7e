package observers;

/** Told of each state value read while reads are tracked. */
public interface ReadObserver {
    void onRead(Object value);
}
