package app.support;

/** Helpers for generated equals/hashCode and for functions that take no argument of a given kind. */
public final class Helpers {

    private Helpers() {
    }

    /** Adds the float's hash to the running hash and multiplies by the factor, as data classes combine fields. */
    public static int hashWithFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static IllegalArgumentException unexpectedArgument(Object argument) {
        return new IllegalArgumentException("Unexpected argument: " + argument);
    }
}
