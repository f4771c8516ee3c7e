package rootcheck;

/**
 * Whether the device looks rooted.
 */
public enum RootState {
    NO,
    YES
}
