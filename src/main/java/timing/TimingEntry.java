package timing;

/**
 * One entry a timing estimate watches: its type (2 a range of sequence numbers, any other an
 * interval) and the sequence numbers it starts and ends at.
 */
public final class TimingEntry {
    public final int type;
    public final long start;
    public final long end;

    public TimingEntry(int type, long start, long end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
