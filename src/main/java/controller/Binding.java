package controller;

/** A module of the app's dependency graph; the kind tells which component it was made for (8: the trip repository). */
public final class Binding {

    public final int kind;

    public Binding(int kind) {
        this.kind = kind;
    }
}
