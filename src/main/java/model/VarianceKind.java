package model;

/** Variance of a type parameter or projection; presentation is the keyword written in source. */
public enum VarianceKind {
    IN("in"),
    OUT("out"),
    INV("");

    public final String presentation;

    VarianceKind(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public String toString() {
        return presentation;
    }
}
