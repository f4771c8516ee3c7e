/*
 * Subscribes to the source, acts only on its first value or on its completion, and hands that
 * outcome to the task as an Optional through run. The inner Observer's done flag makes sure only
 * one of first value, error or completion acts. The disposable given downstream cancels both the
 * source and any follow-on Completable. relay carries the follow-on's signals and disposable back
 * to the downstream observer.
 */
package taskops;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;

import app.functions.Observer;
import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.ActivityObservable;
import reactive.Completable;
import x50.Disposable;

/**
 * A Completable that reads the first value of a source and hands it to a task. Kind 7: the value goes to the
 * task as an Optional (empty when the source ends without one); the task is a Function giving a Completable
 * to run next, a Consumer, an Action or a Runnable.
 */
public final class ValueTask extends Completable {

    public final int kind;
    public final Object source;
    public final Object task;

    public ValueTask(int kind, Object source, Object task) {
        this.kind = kind;
        this.source = source;
        this.task = task;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        ((ActivityObservable) source).subscribe(new Observer() {
            // Disposed in onNext once the first value arrives, so the source stops after one
            // value.
            private Disposable upstream;
            // Set by the first of value, error or completion; any later signal is ignored.
            private boolean done;
            // Set by the downstream dispose and read in relay's onSubscribe, so a follow-on
            // Completable that subscribes after a dispose is disposed at once.
            private volatile boolean cancelled;
            // Disposable of the follow-on Completable; it stays null when the task returns no
            // Completable.
            private volatile io.reactivex.rxjava3.disposables.Disposable follow;

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream = disposable;
                // Downstream gets a wrapper rather than the source's disposable, so that a dispose
                // also reaches the follow-on.
                observer.onSubscribe(new io.reactivex.rxjava3.disposables.Disposable() {
                    private boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        // Set before follow is read: if relay stores follow after this read, it
                        // sees cancelled and disposes it itself.
                        cancelled = true;
                        disposable.dispose();
                        io.reactivex.rxjava3.disposables.Disposable current = follow;
                        if (current != null) {
                            current.dispose();
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                if (done) {
                    return;
                }
                done = true;
                if (upstream != null) {
                    upstream.dispose();
                }
                // Example: onNext("A") runs the task with Optional.of("A"), and a null value gives
                // Optional.empty().
                run(Optional.ofNullable(value), relay());
            }

            @Override
            public void onError(Throwable error) {
                // After a first value the source is disposed, so a late error is dropped here.
                if (!done) {
                    done = true;
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    // The source ended with no value, so the task still runs, with an empty
                    // Optional.
                    run(Optional.empty(), relay());
                }
            }

            // Its onSubscribe is called only when the task returns a Completable, through run.
            private CompletableObserver relay() {
                return new CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        follow = disposable;
                        if (cancelled) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                };
            }
        });
    }

    // Hands the value to the task, then completes (or goes on with the Completable the task gives).
    private void run(Optional<Object> value, CompletableObserver observer) {
        Object next = null;
        try {
            // Checks go in order, so a task that is both a Function and a Consumer is applied as a
            // Function.
            if (task instanceof Function) {
                next = ((Function<Object, Object>) task).apply(value);
            } else if (task instanceof Consumer) {
                ((Consumer<Object>) task).accept(value);
            } else if (task instanceof Action) {
                ((Action) task).run();
            } else if (task instanceof Runnable) {
                ((Runnable) task).run();
            } else if (task instanceof Callable) {
                next = ((Callable<?>) task).call();
            }
        } catch (Throwable error) {
            // Anything the task throws fails the Completable instead of propagating.
            observer.onError(error);
            return;
        }
        // Only a Completable result is subscribed; null or any other result completes at once.
        if (next instanceof Completable) {
            ((Completable) next).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    // Passing this through relay stores it in follow.
                    observer.onSubscribe(disposable);
                }

                @Override
                public void onComplete() {
                    observer.onComplete();
                }

                @Override
                public void onError(Throwable error) {
                    observer.onError(error);
                }
            });
        } else {
            observer.onComplete();
        }
    }
}
