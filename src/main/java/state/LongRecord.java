package state;

/** A state record that holds a long. */
public final class LongRecord {
    public long value;

    public LongRecord(long value) {
        this.value = value;
    }
}
