package builders;

/**
 * The builder the service wiring is made with, chosen by kind (26: the order screens' wiring).
 * The callers only hand it to the wiring, which keeps it.
 */
public final class TaskBuilder {
    public final int kind;

    public TaskBuilder(int kind) {
        this.kind = kind;
    }
}
