package timing;

/** A sequence number that callers read and then advance. */
public final class Counter {
    public long value;
}
