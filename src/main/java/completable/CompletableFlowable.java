package completable;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * A Completable seen as a publisher (kind 0): it publishes no items, and completes or fails when
 * the Completable does; cancelling the subscription disposes the Completable's run.
 */
public final class CompletableFlowable implements Publisher<Object> {
    public final Completable source;
    public final int kind;

    public CompletableFlowable(Completable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribe(Subscriber<? super Object> subscriber) {
        AtomicReference<Disposable> upstream = new AtomicReference<>();
        subscriber.onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
                // No items are ever published, so demand changes nothing.
            }

            @Override
            public void cancel() {
                Disposable d = upstream.getAndSet(Disposable.disposed());
                if (d != null) {
                    d.dispose();
                }
            }
        });
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!upstream.compareAndSet(null, d)) {
                    d.dispose();
                }
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        });
    }
}
