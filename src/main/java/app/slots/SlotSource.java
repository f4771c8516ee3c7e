package app.slots;

import io.reactivex.rxjava3.core.SingleObserver;
import java.util.function.BiConsumer;
import reactive.Single;

/**
 * Runs a callback on the outcome of a Single before passing it on: (value, null) on success,
 * (null, error) on failure. A callback that throws turns the outcome into its error.
 */
public final class SlotSource extends Single<Object> {
    public final Single<?> source;
    public final BiConsumer onEvent;
    public final int kind;

    public SlotSource(Single<?> source, BiConsumer onEvent, int kind) {
        this.source = source;
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single.create(emitter -> emitter.setDisposable(source.subscribe(value -> {
            try {
                onEvent.accept(value, null);
            } catch (Throwable error) {
                emitter.onError(error);
                return;
            }
            emitter.onSuccess(value);
        }, error -> {
            try {
                onEvent.accept(null, error);
            } catch (Throwable inner) {
                error.addSuppressed(inner);
            }
            emitter.onError(error);
        }))).subscribe(observer);
    }
}
