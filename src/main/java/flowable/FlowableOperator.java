/*
 * Wraps each downstream subscriber in an inner subscriber and subscribes that to the source. The
 * source's subscription is handed straight to downstream, so downstream's requests and cancels
 * reach the source directly. Each item goes to the consumer before it goes downstream, and the
 * done flag drops every signal after the first terminal one.
 */
package flowable;

import java.util.function.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Relays a source publisher and shows each item to a consumer on its way (a peek); completion and
 * failure pass through unchanged.
 */
public final class FlowableOperator implements Publisher<Object> {
    public final Publisher<?> source;
    public final Consumer<Object> onItem;

    @SuppressWarnings("unchecked")
    public FlowableOperator(Publisher<?> source, Object onItem) {
        this.source = source;
        this.onItem = (Consumer<Object>) onItem;
    }

    @Override
    public void subscribe(Subscriber<? super Object> downstream) {
        source.subscribe(new Subscriber<Object>() {
            private Subscription upstream;
            private boolean done;

            @Override
            public void onSubscribe(Subscription subscription) {
                upstream = subscription;
                downstream.onSubscribe(subscription);
            }

            @Override
            public void onNext(Object item) {
                // After the consumer has failed, later items from the source are dropped here.
                if (done) {
                    return;
                }
                try {
                    onItem.accept(item);
                } catch (RuntimeException e) {
                    // A failing consumer ends the stream: the source is cancelled and the error passed on.
                    done = true;
                    upstream.cancel();
                    downstream.onError(e);
                    return;
                }
                // Reached only when the consumer returned normally, so downstream always sees an
                // item after the consumer has.
                downstream.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                // Ignores a source error that comes after a failing consumer has already ended the
                // stream.
                if (!done) {
                    done = true;
                    downstream.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    downstream.onComplete();
                }
            }
        });
    }
}
