package sources;

/**
 * A list of items in sections with headers, shown on a screen.
 */
public interface SectionedListSource<T> {
}
