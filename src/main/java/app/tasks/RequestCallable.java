package app.tasks;

import java.util.concurrent.Callable;
import java.util.function.BiFunction;

/**
 * A request made when its maybe is subscribed, chosen by kind: 1 sends the order draft with its
 * options through the holder's client, when the client takes them; no result completes empty.
 */
public final class RequestCallable implements Callable<Object> {
    public final ClientHolder holder;
    public final Object draft;
    public final Object options;
    public final int kind;

    public RequestCallable(ClientHolder holder, Object draft, Object options, int kind) {
        this.holder = holder;
        this.draft = draft;
        this.options = options;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        Object client = holder.client;
        if (kind == 1 && client instanceof BiFunction) {
            return ((BiFunction<Object, Object, Object>) client).apply(draft, options);
        }
        return null;
    }
}
