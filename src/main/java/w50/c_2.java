package w50;
import app.functions.Observer;

import x50.Disposable;

/**
 * Observer of a piece of work that only completes or fails: b receives the subscription, then
 * exactly one of onComplete or onError is called.
 */
public interface c_2 {
    void b(Disposable disposable);

    void onComplete();

    void onError(Throwable error);
}
