package slider;

/**
 * The state of the pickup pin: empty, loading, showing a time, or being dragged.
 */
public enum SliderMode {
    EMPTY,
    PROGRESS,
    TIME,
    DRAGGING
}
