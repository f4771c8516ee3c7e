package app.message;

/** A span of time: its start and end in milliseconds since the epoch. */
public final class TimeInterval {
    public long start;
    public long end;

    @Override
    public String toString() {
        return "TimeInterval{start=" + start + ", end=" + end + "}";
    }
}
