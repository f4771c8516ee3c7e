package app.reactive.jobs;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;

/** The job that is done at once: it completes as soon as it is subscribed to. */
public final class CompletedJob extends Completable {

    public static final CompletedJob INSTANCE = new CompletedJob();
    public static final CompletedJob VALUE = INSTANCE;

    private CompletedJob() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.complete().subscribe(observer);
    }
}
