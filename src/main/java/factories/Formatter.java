package factories;

/** One of the component graph's module instances, told apart by kind; it keeps no other state. */
public final class Formatter implements app.session.EventSource {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }
}
