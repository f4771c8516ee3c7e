package app.events;

/**
 * Which password a text input holds on the profile screens.
 */
public enum InputType {
    INPUT_CURRENT_PASSWORD,
    INPUT_MERGE_PASSWORD
}
