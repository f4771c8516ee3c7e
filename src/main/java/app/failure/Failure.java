package app.failure;

/** A failure that a screen shows to the user as an error dialog. */
public interface Failure {
}
