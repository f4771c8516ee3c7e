package app.order;

/** A task of the order flow with the input it works from (source). */
public class TaskWithInput {
    public final Object source;

    public TaskWithInput(Object source) {
        this.source = source;
    }
}
