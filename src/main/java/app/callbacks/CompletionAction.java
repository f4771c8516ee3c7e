package app.callbacks;

/** An action run when a step completes. */
public interface CompletionAction extends functions.Action {
    @Override
    void run();
}
