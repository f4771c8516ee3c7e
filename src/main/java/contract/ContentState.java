package contract;

/**
 * What a map pin shows inside: nothing, a progress indicator or a time.
 */
public enum ContentState {
    EMPTY,
    PROGRESS,
    /** The map moves under the pin (squeezed). */
    DRAGGING,
    TIME
}
