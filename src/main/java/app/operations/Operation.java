package app.operations;

/**
 * Outcome of a trip operation offered to the user.
 */
public enum Operation {
    OK
}
