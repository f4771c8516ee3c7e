package app.collections;

/**
 * Base of the frames a suspending block runs in; a frame keeps its own block, delegate and
 * outcome.
 */
public abstract class ContinuationScope {
}
