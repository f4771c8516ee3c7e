package results;

/**
 * Stands for "no value" where a stream must emit something; all instances are equal.
 */
public final class NoResult {
    @Override
    public boolean equals(Object other) {
        return other instanceof NoResult;
    }

    @Override
    public int hashCode() {
        return NoResult.class.hashCode();
    }

    @Override
    public String toString() {
        return "NoResult";
    }
}
