package entries;

/** An entry of a list of mixed kinds; each kind carries its own value. */
public interface ListEntry {
}
