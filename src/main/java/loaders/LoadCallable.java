package loaders;

import java.util.concurrent.Callable;

/**
 * Hands a fetch request to the stream built on it: the stream emits the request when subscribed.
 * The kind names the fetcher that made it.
 */
public final class LoadCallable implements Callable<Object> {
    public final Object request;
    public final int kind;

    public LoadCallable(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return request;
    }
}
