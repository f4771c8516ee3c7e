package app.api;

/**
 * Why adding a card was refused; TOO_MANY_ATTEMPTS blocks further tries for a while.
 */
public enum AttemptError {
    TOO_MANY_ATTEMPTS
}
