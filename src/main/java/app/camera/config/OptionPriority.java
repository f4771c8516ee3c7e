package app.camera.config;

/**
 * How strongly a camera configuration option holds when two configurations are merged, from the
 * strongest to the weakest.
 */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
