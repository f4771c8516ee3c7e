package app.input;

/** The state of a text input, as the input's callbacks are handed it (they only check its kind). */
public final class TextState {
}
