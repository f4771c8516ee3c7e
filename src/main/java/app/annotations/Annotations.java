package app.annotations;

/** The annotations of a declaration, as a copy builder adds them to the copy. */
public interface Annotations {
}
