/*
 * Turns each CreateOrderData payload into an observable of state updates, starting an order
 * request or finishing the wait for payment depending on the data. The constructor combines the
 * latest values and states from the given Sources and StateMachine and hands both streams to init
 * together with the StateScope callback. buildStream picks its branch from whether the data is
 * complete, the Boolean in userDecision, orderInProgress and whether orderSingle has been built
 * yet. The first order chain is stored in orderSingle so later calls reuse it. The fields
 * pendingOrder and fallbackRequested steer the payment branch.
 */
package app.order3;

import app.action.HandlerErrorConsumer;
import app.api.PendingOrder;
import app.core.SwitchAdapter;
import app.data2.MultiTypeCallback;
import app.dispatch6.DelegatingAdapter;
import app.dns2.FunctionAdapter;
import reactive.Completable;
import app.events.Event;
import app.events.EventList;
import app.events.Pending;
import app.state.FacebookState;
import app.functions.FallbackFunction;
import app.handlers.BoundHandler;
import app.metadata.ProxyHolder;
import operators.CallableWrapper;
import app.observables.DelayedTransform;
import operators.Transform;
import app.order.CreateOrderData;
import app.order.OrderResultHandler;
import app.order.StateRunnable;
import app.order.state.StateScope;
import app.order.state.StateNode;
import fw.Pipeline;
import reactive.ActivityObservable;
import reactive.Single;
import app.registry.EventRegistry;
import app.tasks.Repository;
import app.services.ServiceHolder;
import singles.SingleCache;
import app.singles.SinglePeek;
import app.singles.SingleTransform;
import app.slots.SlotSource;
import app.sources.Sources;
import app.state.StateMachine;
import app.stream.ActionDispatcher;
import app.tasks3.StateSupplier;
import app.util3.MapEntry;

import com.google.firebase.messaging.s_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Optional;

public final class CreateOrderProcessor extends StateNode {

  public final Pipeline session;
  public final s_2 messenger;
  public final FacebookState orderApi;
  public final DelegatingAdapter store;
  /**
   * When true, a complete payload whose decision is true is logged as an error and no order is
   * started; this class only reads the flag.
   */
  public boolean orderInProgress;
  public boolean fallbackRequested;
  /**
   * Matched by identity (!=) against the order of each registry entry to find the entry to
   * complete.
   */
  public PendingOrder pendingOrder;
  /**
   * Null until the first order chain is built; while it is null, buildStream can still create an
   * order.
   */
  public Single orderSingle;

  public CreateOrderProcessor(Sources source, StateMachine stateMachine, Pipeline session, StateScope initCallback,
                              s_2 messenger, DelegatingAdapter store, FacebookState orderApi) {
    this.session = session;
    this.messenger = messenger;
    this.store = store;
    this.orderApi = orderApi;
    // Both streams are built before init is called, because init receives them together with
    // initCallback.
    ActivityObservable valueStream =
        ActivityObservable.combineLatest(source.valueSource(), stateMachine.valueSubject, new SwitchAdapter(5));
    ActivityObservable completionStream =
        com.bumptech.glide.d_2.p(
            new Transform(valueStream, new ActionDispatcher(22), 3));

    ActivityObservable tupleStream =
        ActivityObservable.combineLatest(source.statesSource(), stateMachine.statesStream,
                                         new FunctionAdapter(21)::apply);

    init(completionStream, tupleStream, initCallback);
  }

  /**
   * A new one-item stream holding a MapEntry with null key and value on every call; flatMap on it
   * with a StateRunnable is how each branch emits its result.
   */
  public static ActivityObservable
  emptyResult() {
    return ActivityObservable.just(new MapEntry(null, null));
  }

  @Override
  public final ActivityObservable buildStream(Object payload) {
    CreateOrderData data = (CreateOrderData) payload;
    // userDecision is only read when isComplete() is true, thanks to short-circuiting, and it must
    // hold a Boolean there.
    if (orderInProgress && data.isComplete() && (boolean) data.userDecision.get()) {
      log.error(new IllegalStateException(
          "Trying to create second order by same CreateOrderStream!!! It is logical error!!!"));
      return emptyResult()
          .flatMap(new StateRunnable(this, 3));
    }
    // Reads as (complete and decision false) or orderSingle null. Complete data with a true
    // decision reaches the inner block only while orderSingle is null, so at most one order chain
    // is built. Example: complete, true, orderSingle set gives the fallthrough result at the end
    // of the method.
    if (data.isComplete() && !(boolean) data.userDecision.get() || orderSingle == null) {
      if (data.isComplete() && (boolean) data.userDecision.get()) {
        app.callbacks.BaseHost repository = session.context.client;
        Single orders = com.bumptech.glide.d_2.q(new CallableWrapper(
            new StateSupplier(repository, 1), 2));
        Single single = com.bumptech.glide.d_2.q(
            new SingleTransform(orders, new BoundHandler(17, this, data), 1));
        Single async = com.bumptech.glide.d_2.q(
            new SingleTransform(single, new MultiTypeCallback(orderApi, 22), 0));
        Single wrapped = com.bumptech.glide.d_2.q(
            new SingleTransform(async, new OrderResultHandler(this, 6), 0));
        Single logged = com.bumptech.glide.d_2.q(
            new SinglePeek(wrapped, new HandlerErrorConsumer(log, 28), 1));
        // Each step wraps the previous Single: fetch from the repository client, bind this
        // processor and data, call orderApi, handle the result, log errors, then cache. Storing
        // the result makes every later call skip this branch.
        orderSingle = com.bumptech.glide.d_2.q(new SingleCache(logged));

        ActivityObservable emptyResult = emptyResult().flatMap(new StateRunnable(this, 7));

        Single slot = com.bumptech.glide.d_2.q(
            new SlotSource(orderSingle, new OrderResultHandler(this, 0), 4));
        ActivityObservable outcomes = com.bumptech.glide.d_2.q(
            new SinglePeek(slot, new OrderResultHandler(this, 1), 0)).toObservable();
        ActivityObservable orderOutcomeActivityObservable =
            com.bumptech.glide.d_2.p(new Transform(outcomes, new OrderResultHandler(this, 2), 4));

        // The immediate StateRunnable result and the order outcomes are merged into one stream, so
        // the caller sees the first before the request finishes.
        return ActivityObservable.merge(emptyResult,
                                        orderOutcomeActivityObservable);
      }
      if (data.isComplete() && !(boolean) data.userDecision.get()) {
        // Payment can only be awaited once an order chain exists.
        if (orderSingle == null) {
          return emptyResult()
              .flatMap(new StateRunnable(this, 0));
        }
        PendingOrder trackedOrder = pendingOrder;
        EventRegistry orderRegistry =
            ((ServiceHolder) ((ProxyHolder) orderApi.holder).getState()).component.core.eventRegistry;
        Pending pendingEvent;
        // The registry is locked while it is searched and changed, so its events list and queue
        // are updated as one step.
        synchronized (orderRegistry) {
          // takes the first pending event of the tracked order, if it is ready
          Iterator iterator = ((EventList) orderRegistry.events).iterator();
          Optional optional = Optional.empty();
          while (iterator.hasNext()) {
            Pending candidate = (Pending) iterator.next();
            if (candidate.order != trackedOrder) {
              continue;
            }
            if (candidate.isReady()) {
              iterator.remove();
              optional = Optional.of(candidate);
            }
            // The loop stops at the first entry for the tracked order, even if that entry is not
            // ready. Only a ready one is removed and taken.
            break;
          }
          pendingEvent = (Pending) optional.orElse(null);
          // An Event that has a handler is also taken out of the registry queue, so the entry is
          // gone from both collections.
          if (pendingEvent != null && pendingEvent.isEvent()) {
            Event event = (Event) pendingEvent;
            if (event.handler != null) {
              ((LinkedList) orderRegistry.queue).remove(event);
            }
          }
        }
        ActivityObservable waitPayment;
        if (pendingEvent != null) {
          // Completed outside the lock, with an already completed Completable.
          pendingEvent.complete(Completable.complete());
          waitPayment =
              emptyResult()
                  .flatMap(new StateRunnable(this, 5));
        } else {
          waitPayment =
              emptyResult()
                  .flatMap(new StateRunnable(this, 1));
          // This class never resets fallbackRequested, so the fallback chain on orderSingle is
          // attached at most once per processor.
          if (!fallbackRequested) {
            fallbackRequested = true;
            Single current = orderSingle;
            Single fallbackSingle = Single.just(new MapEntry(null, null));
            Objects.requireNonNull(fallbackSingle, "fallback is null");
            Single recovered = com.bumptech.glide.d_2.q(
                new SingleTransform(current, new FallbackFunction(fallbackSingle), 2));
            Single remainder = com.bumptech.glide.d_2.q(
                new SingleTransform(recovered, new OrderResultHandler(this, 3), 0));
            Single handled = com.bumptech.glide.d_2.q(
                new SinglePeek(remainder, new OrderResultHandler(this, 4), 0));
            ActivityObservable outcomes = com.bumptech.glide.d_2.q(
                new SingleTransform(handled, new SwitchAdapter(6), 1)).toObservable();
            ActivityObservable mapped = com.bumptech.glide.d_2.p(
                new Transform(outcomes, new OrderResultHandler(this, 5), 4));
            // The immediate result is merged with the delayed fallback outcomes.
            waitPayment = ActivityObservable.merge(waitPayment,
                com.bumptech.glide.d_2.p(new DelayedTransform(mapped, new StateRunnable(this, 4), 3)));
          }
        }
        return waitPayment;
      }
      // Reached only when orderSingle is null and the data is not complete.
      return emptyResult()
          .flatMap(new StateRunnable(this, 5));
    }
    // Reached when orderSingle exists and the data is either incomplete or complete with a true
    // decision and orderInProgress false.
    return emptyResult()
        .flatMap(new StateRunnable(this, 6));
  }
}
