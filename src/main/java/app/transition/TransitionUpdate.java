package app.transition;

/** A change of screen transition that is handed to the transition's consumer (variant 2 of ConsumerAdapter). */
public final class TransitionUpdate {
}
