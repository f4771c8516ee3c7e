package pinview;

/**
 * The animation a map pin is playing.
 */
public enum PinAnimationState {
    EXPANDING,
    SQUEEZING
}
