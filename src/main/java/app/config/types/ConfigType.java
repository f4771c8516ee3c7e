package app.config.types;

/** How a config value's text is read: as text, a flag, a whole number or a decimal number. */
public enum ConfigType {
    STRING,
    BOOLEAN,
    LONG,
    DOUBLE
}
