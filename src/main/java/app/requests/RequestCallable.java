package app.requests;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * A request run when its completable is subscribed, chosen by kind: 28 hands the rating session
 * (the place and its region) to the rating client, when the client takes values.
 */
public final class RequestCallable implements Runnable, Callable<Object> {
    public final int kind;
    public final Object client;
    public final Object argument;

    public RequestCallable(int kind, Object client, Object argument) {
        this.kind = kind;
        this.client = client;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 28:
                if (client instanceof Consumer) {
                    ((Consumer<Object>) client).accept(argument);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }
}
