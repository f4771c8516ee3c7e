package contract;

/**
 * What a map pin shows inside: nothing, a progress indicator or a time.
 */
public enum ContentState {
    EMPTY,
    PROGRESS,
    TIME
}
