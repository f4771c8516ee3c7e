package timing;

/** Tells the current time in epoch milliseconds. */
public interface TimeSource {
    long getTime();
}
