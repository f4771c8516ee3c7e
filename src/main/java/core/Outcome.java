package core;

/**
 * The result of a finished operation: the value it produced (a result, or the error it failed with).
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
