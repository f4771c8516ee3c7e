package app.reactive.stream;

import reactive.Observable;

/** A completion whose outcome is already known, so it converts to a stream directly. */
public interface ScalarCompletion {
    Observable toStream();
}
