package completables;

import java.util.concurrent.Callable;

import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import reactive.Completable;

/**
 * Runs an action on subscription and completes, or fails with what it throws. The action is a functions.Action,
 * an Rx action (z50.a_2, such as DispatchTask), a Runnable or a Callable (its result is dropped), or a w50.d_2 that completes through its emitter; with kind 3 the action is a stream, run for its
 * end only. Other kinds are kept as given.
 */
public final class ActionCompletable extends Completable {

    public final Object action;
    public final int kind;

    public ActionCompletable(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 3) {
            // Kind 3: the action is a stream; its values are dropped and its end is this one's.
            maybeops.Handlers.stream(action).ignoreElement().subscribe(observer);
            return;
        }
        if (action instanceof w50.d_2) {
            // A callback that reports its own outcome through the emitter (as Completable.create).
            f60.f_2 emitter = new f60.f_2(observer, 0);
            observer.onSubscribe(emitter);
            try {
                ((w50.d_2) action).a(emitter);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                emitter.onError(t);
            }
            return;
        }
        Completable.fromAction(this::runAction).subscribe(observer);
    }

    private void runAction() {
        if (action instanceof Action) {
            ((Action) action).run();
        } else if (action instanceof z50.a_2) {
            ((z50.a_2) action).run();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof Callable) {
            try {
                ((Callable<?>) action).call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            throw new IllegalArgumentException("Not an action: " + action);
        }
    }

    /** Runs the action, then the given maybe; the result is the maybe's value, if any. */
    public final reactive.Observable andThenMaybe(reactive.ActivityObservable next) {
        return andThenObservable(next);
    }
}
