package app.callbacks2;

/** One option of a prompt screen: the action to run when it is chosen. */
public class PromptOptions {
    public final Runnable action;

    public PromptOptions(Runnable action) {
        this.action = action;
    }
}
