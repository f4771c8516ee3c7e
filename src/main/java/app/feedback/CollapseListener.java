package app.feedback;

/**
 * Feedback topics that the feedback reporter files a value under; RATE carries a trip rating.
 */
public enum CollapseListener {
    RATE
}
