package app.jobs;

import app.conditions.Condition;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * A job guarded by a condition on its failure. Kind 3: an error the condition accepts ends the job as
 * completed; any other error (or a failing test) is passed on.
 */
public final class JobOperator extends Completable {

    public final int kind;
    public final Completable job;
    public final Condition condition;

    public JobOperator(int kind, Completable job, Condition condition) {
        this.kind = kind;
        this.job = job;
        this.condition = condition;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        job.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                boolean complete;
                try {
                    complete = condition.test(error);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                if (complete) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }
        });
    }
}
