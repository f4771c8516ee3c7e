package events;

/**
 * Main screen command: show the order options.
 */
public enum OptionsAction {
    SHOW_OPTIONS
}
