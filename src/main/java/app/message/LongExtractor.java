package app.message;

/**
 * An enum type of the payment protocol that only TypeRegistry registers; no caller names a constant of it.
 */
public enum LongExtractor {
}
