package app.formatting;

/** A formatter the injection graph hands out, told apart by kind; it keeps no other state. */
public final class Formatter {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }
}
