package entries;

/** One entry of the "data" array of a list response, as its parser reads it. */
public interface DataEntry {
}
