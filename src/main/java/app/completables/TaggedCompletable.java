package app.completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;
import reactive.Single;

/**
 * The Single's value mapped by the function (consumer, as the coupon picker's CouponResultHandler gives it) to a
 * Completable, which then runs: CompletableOp kind 7 (kind 5 here); fails with the Single's error. The kind is kept as
 * given.
 */
public final class TaggedCompletable extends Completable {
    public final int kind;
    public final Single<?> source;
    public final Object consumer;

    public TaggedCompletable(int kind, Single<?> source, Object consumer) {
        this.kind = kind;
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        new app.completable.CompletableOp(7, source, consumer).subscribe(observer);
    }
}
