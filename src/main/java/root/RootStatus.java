package root;

/**
 * Whether the device looks rooted; UNKNOWN when the check did not finish.
 */
public enum RootStatus {
    UNKNOWN,
    NOT_ROOTED,
    ROOTED
}
