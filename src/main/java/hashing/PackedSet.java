package hashing;

/**
 * An open-addressing set as its scanners read it: elements holds the slots, and metadata one byte
 * per slot, eight to a word (a clear high bit marks a used slot).
 */
public class PackedSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];
}
