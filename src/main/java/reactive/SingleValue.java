package reactive;

/** A stream that gives one value (or an error) and completes, such as a loaded limit or the selected card. */
public abstract class SingleValue<T> extends Observable<T> {
}
