package sessions;

import java.util.concurrent.Callable;

import app.callbacks.BaseHost;

/** Kind 0: gives the host client when a request's single is subscribed, so the next step sends through it. */
public final class ClientCallable implements Callable<Object> {
    public final BaseHost client;
    public final int kind;

    public ClientCallable(BaseHost client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return client;
    }
}
