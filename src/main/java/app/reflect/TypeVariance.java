package app.reflect;

/** Variance of a type argument or parameter in the reflection type model: invariant, in or out. */
public enum TypeVariance {
    INV(""),
    IN("in"),
    OUT("out");

    public final String presentation;

    TypeVariance(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public String toString() {
        return presentation;
    }
}
