package ui;

/** The source of a screen's view events of type T, as the view hands it to its presenter. */
public interface EventSource<T> {
}
