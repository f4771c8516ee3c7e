package app.schema;

/**
 * Variance of a type argument: invariant, in (contravariant) or out (covariant).
 */
public enum Variance {
    INV,
    IN,
    OUT
}
