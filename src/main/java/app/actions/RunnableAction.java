package app.actions;

/** A task that a state machine or store runs once, with no argument and no result. */
public interface RunnableAction extends Runnable {
    @Override
    void run();
}
