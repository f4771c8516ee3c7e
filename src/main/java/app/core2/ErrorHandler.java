package app.core2;

/**
 * Something that shows camera errors to the user (the card scanner's error presenter).
 */
public interface ErrorHandler {
}
