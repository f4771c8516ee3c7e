package app.callbacks;

/**
 * An Action under the name some callers use: work with no input and no result.
 */
public interface Callback extends functions.Action {
}
