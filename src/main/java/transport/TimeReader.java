package transport;

/** Reads the current time, in milliseconds, for the event transport. */
public interface TimeReader {
    long currentTime();
}
