/*
 * Builds the chosen step on top of source afresh at each subscription, so the step never runs
 * before a subscriber arrives. see and run accept both the java.util.function and the RxJava
 * callback types and wrap checked throwables in RuntimeException. Inside map, such an exception
 * becomes the downstream error.
 */
package singles;

import java.util.function.Consumer;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import reactive.Single;

/**
 * One step on a Single, chosen by kind: 1 lets a callback see the value (an action is just run),
 * 2 runs the action once the Single has succeeded or failed, 3 maps the value (a returned Single
 * is flattened).
 */
public final class SingleOperator extends Single<Object> {
    public final Single<?> source;
    public final Object step;
    public final int kind;

    public SingleOperator(Single<?> source, Object step, int kind) {
        this.source = source;
        this.step = step;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 1:
                // The value passes on unchanged, since see only observes it.
                source.map(value -> {
                    see(value);
                    return value;
                }).subscribe(observer);
                return;
            case 2:
                source.subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        // The downstream receives the value before the action runs, so the action
                        // runs only after the outcome has been delivered.
                        observer.onSuccess(value);
                        run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                        run();
                    }
                });
                return;
            default:
                Single<Object> mapped = source.map(value -> Values.apply(step, value));
                // A result that is itself a Single is subscribed in its place. Any other result is
                // wrapped by Single.just; for example, a step returning 5 emits 5.
                mapped.flatMap(result -> result instanceof Single ? (Single<?>) result : Single.just(result)).subscribe(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private void see(Object value) {
        try {
            if (step instanceof Consumer) {
                ((Consumer<Object>) step).accept(value);
            } else if (step instanceof io.reactivex.rxjava3.functions.Consumer) {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) step).accept(value);
            } else {
                // A step of neither consumer type is treated as an action and runs without the
                // value.
                run();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Checked throwables, which RxJava's Consumer and Action may throw, are wrapped so
            // they can leave this method without a throws clause.
            throw new RuntimeException(e);
        }
    }

    private void run() {
        try {
            if (step instanceof Action) {
                ((Action) step).run();
            } else {
                ((Runnable) step).run();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
