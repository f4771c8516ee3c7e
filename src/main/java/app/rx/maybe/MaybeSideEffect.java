package app.rx.maybe;

import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;
import x50.Disposable;

/**
 * The source's values with a side action, by kind. Kind 4: the action runs once when the source
 * ends (success, error or completion) or is disposed first. The action is anything with run().
 */
public final class MaybeSideEffect extends Observable {
    public final int kind;
    public final Object source;
    public final Object action;

    public MaybeSideEffect(int kind, Object source, Object action) {
        this.kind = kind;
        this.source = source;
        this.action = action;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AtomicBoolean done = new AtomicBoolean();
        Runnable finish = () -> {
            if (done.compareAndSet(false, true)) {
                Runnable run = Handlers.runnableOrNull(action);
                if (run != null) {
                    run.run();
                }
            }
        };
        Observable.wrap(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        disposable.dispose();
                        finish.run();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposable.isDisposed();
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
                finish.run();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
                finish.run();
            }
        });
    }
}
