package session;

import functions.Action;

/**
 * The step that runs after a context's preparation ends, chosen by kind. Kind 2 follows the ready
 * action's preparation; the callers show no further work for it, so it only keeps its context.
 */
public final class ContextEffect implements Action {
    public final ActionContext context;
    public final int kind;

    public ContextEffect(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
