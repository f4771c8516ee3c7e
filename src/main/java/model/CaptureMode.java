package model;

/** Why a captured type was made: for a subtyping check, for constraint incorporation, or from an expression. */
public enum CaptureMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
