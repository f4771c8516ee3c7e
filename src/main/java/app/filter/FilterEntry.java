package app.filter;

/** An entry of a filtered list; the filter lets every entry through. */
public interface FilterEntry {
}
