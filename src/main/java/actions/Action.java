package actions;

/**
 * A piece of work with no input and no result, run as a stream or screen callback.
 */
public interface Action extends functions.Action {
}
