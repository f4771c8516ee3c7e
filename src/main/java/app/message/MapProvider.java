package app.message;

/**
 * An enum type of the protocol that only MessageRegistry registers; no caller names a constant of it.
 */
public enum MapProvider {
}
