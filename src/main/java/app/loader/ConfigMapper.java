package app.loader;

import app.transfer.Uploader;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Predicate;
import reactive.Completable;

/**
 * Small stateless steps of the app's streams, picked by kind:
 * 4: upload callback that drops the outcome (uploads are retried by their scheduler);
 * 6: a list value as the Iterable of its items (for flat-mapping a list into its elements);
 * 15: an executor that runs each task at once on the calling thread;
 * 18: lets through only "connected" (true) network states;
 * 21, 22: server responses passed on unchanged once the request succeeded;
 * 23: any value mapped to a Completable that is already done (the value is ignored).
 */
public final class ConfigMapper implements Function<Object, Object>, Predicate<Object>, Executor, Uploader.Callback {
    public final int kind;

    public ConfigMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
                return (Iterable<?>) value;
            case 18:
                return Boolean.TRUE.equals(value);
            case 23:
                return Completable.complete();
            default:
                return value;
        }
    }

    @Override
    public boolean test(Object value) {
        if (kind == 18) {
            return Boolean.TRUE.equals(value);
        }
        return value != null;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public void onSent(Exception error) {
    }
}
