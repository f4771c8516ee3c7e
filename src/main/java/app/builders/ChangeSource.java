package app.builders;

/**
 * Makes a new change object each time it is asked.
 */
public interface ChangeSource {
    Object create();
}
