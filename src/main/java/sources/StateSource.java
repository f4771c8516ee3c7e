package sources;

/** A state of a view (for example whether a row is expanded) as its presenter sees it. */
public interface StateSource<T> {
}
