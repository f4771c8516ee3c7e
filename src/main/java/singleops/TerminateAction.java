package singleops;

/** A single stream with an action to run when it ends, before its result or error is passed on. */
public final class TerminateAction {
    public final Object source;
    public final Runnable action;

    public TerminateAction(Object source, Runnable action) {
        this.source = source;
        this.action = action;
    }
}
