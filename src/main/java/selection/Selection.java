package selection;

/** A selection of a filter state; two selections are compared by the filter's own mapper. */
public interface Selection {
}
