package trackers;

/**
 * One watcher of a sequenced stream: it is told each new sequence number with its time, and read
 * gives the timestamp it holds at the given time (negative when it has none).
 */
public interface Tracker {
    void onSequence(long time, long sequenceNumber);

    long read(long time);
}
