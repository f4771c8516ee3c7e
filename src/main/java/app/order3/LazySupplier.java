/*
 * Supplies one of two values, chosen by kind. Kind 0 wraps the owner's settings pipeline subject
 * as an RxJava Flowable with BUFFER backpressure, which keeps every item while downstream is slow,
 * then converts it to an observable. Kind 1, and any other value, returns a new HashSet copy of
 * the keys held by the pricing loader's request manager.
 */
package app.order3;

import app.core3.MultiplexedCallback;
import app.observables.ToObservable;
import fw.Pipeline;
import org.reactivestreams.Publisher;
import app.tasks.CombinedLoader;

import java.util.HashSet;
import java.util.function.Supplier;

public final class LazySupplier implements Supplier<Object> {

  public final int kind;

  public final CreateOrderStream owner;

  public LazySupplier(CreateOrderStream owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        CreateOrderStream stream = owner;
        Pipeline pipeline = stream.settings;
        Publisher publisher = io.reactivex.rxjava3.core.Observable.wrap(pipeline
            .subject
            .E(new MultiplexedCallback(17, pipeline,
                                                     stream)))
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER);
        return com.bumptech.glide.d_2.p(new ToObservable(publisher));
      case 1:
      default:
        return new HashSet<>(((CombinedLoader) owner.pricing.source).requestManager.b.keySet());
    }
  }
}
