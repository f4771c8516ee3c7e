/*
 * Forwards every signal of the source, obtained through Handlers.stream, to the observer
 * unchanged, and runs the callback at one point chosen by kind. Kinds 0 to 2 use the callback as a
 * consumer and kinds 3 to 5 as a Runnable. When the Handlers conversion yields null, the signals
 * are still forwarded but nothing extra runs.
 */
package reactive.maybe;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;
import x50.Disposable;

/**
 * The source with one callback peeking at it; the kind says where: 0 on subscribe (given the
 * subscription), 1 on the value, 2 on the error, 3 on completion, 4 after the source ends either way,
 * 5 when the subscription is disposed.
 */
public final class MaybePeek extends Observable {
    public final int kind;
    public final Object source;
    public final Object callback;

    public MaybePeek(int kind, Object source, Object callback) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // A kind outside 0 to 5 matches no branch below, so the source only passes through.
        Consumer<Object> consumer = kind <= 2 ? Handlers.consumerOrNull(callback) : null;
        Runnable action = kind >= 3 ? Handlers.runnableOrNull(callback) : null;
        Handlers.stream(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kind 0 sees the upstream Disposable before the observer does.
                if (kind == 0 && consumer != null) {
                    consumer.accept(disposable);
                }
                if (kind == 5 && action != null) {
                    // Kind 5 hands the observer a wrapper instead, so the action runs when the
                    // observer disposes while the upstream still reports not disposed; the return
                    // keeps the raw Disposable from being passed as well.
                    observer.onSubscribe(new Disposable() {
                        @Override
                        public void dispose() {
                            if (!disposable.isDisposed()) {
                                action.run();
                            }
                            disposable.dispose();
                        }

                        @Override
                        public boolean isDisposed() {
                            return disposable.isDisposed();
                        }
                    });
                    return;
                }
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                // Kinds 1 and 2 run before the signal is forwarded, so a throwing consumer keeps
                // the signal from reaching the observer.
                if (kind == 1 && consumer != null) {
                    consumer.accept(value);
                }
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                if (kind == 2 && consumer != null) {
                    consumer.accept(error);
                }
                observer.onError(error);
                // Kind 4 runs after the observer has seen the end, on both error and completion
                // but not on disposal.
                after();
            }

            @Override
            public void onComplete() {
                if (kind == 3 && action != null) {
                    action.run();
                }
                observer.onComplete();
                after();
            }

            private void after() {
                if (kind == 4 && action != null) {
                    action.run();
                }
            }
        });
    }
}
