package gesture;

/**
 * The axis a drag or scroll follows.
 */
public enum AnimatorListener {
    Vertical,
    Horizontal
}
