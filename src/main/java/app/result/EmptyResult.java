package app.result;

/**
 * The result of an operation that produced nothing to show; all instances are equal.
 */
public final class EmptyResult {
    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyResult;
    }

    @Override
    public int hashCode() {
        return EmptyResult.class.hashCode();
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
