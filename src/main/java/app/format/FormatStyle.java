package app.format;

/** The kind of number format: a plain decimal number or a percentage. */
public enum FormatStyle {
    DECIMAL,
    PERCENT
}
