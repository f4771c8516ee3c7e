/*
 * Callbacks for a CreateOrderProcessor's create-order and cancel-order streams, with tag choosing
 * the behaviour. apply() turns a creation response into a drivers completable followed by an
 * address-outcome entry (default tag). It turns an error into a canceled or failed state (tag 2),
 * an entry into a cancel request (tag 3), and a cancel error into the not-canceled state (tag 5).
 * accept(o) emits OK or failure from an outcome (tag 1), or canceled or not-canceled from a cancel
 * result, and updates orderInProgress; accept(o, o1) clears the stored single.
 */
package app.order;

import app.dispatch6.DelegatingAdapter;

import api.CancelReason;
import api.CancelResult;
import api.FailureInfo;
import api.OrderCreated;
import app.api.TripState;

import com.google.firebase.messaging.q_2;

import app.controller.TripStatusEvent;

import events.ErrorClassifier;

import functions.BiConsumer;
import functions.Consumer;
import functions.Function;

import app.misc.HitSettingsHandler;

import app.message.Address2;

import app.completable.CompletableOp;

import app.order3.CreateOrderProcessor;
import app.order3.OrderOutcome;

import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;

import app.messages.HandlerRegistry;

import app.tasks.ComponentHolder;

import app.util3.MapEntry;

public final class OrderResultHandler implements BiConsumer, Consumer, Function {
    public final int tag;
    public final CreateOrderProcessor owner;

    public OrderResultHandler(CreateOrderProcessor owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void accept(Object o, Object o1) {
        MapEntry entry = (MapEntry) o;
        Throwable e = (Throwable) o1;
        // Ignores both the value and the error, and only releases the processor's stored order
        // single.
        owner.orderSingle = null;
    }

    @Override
    public Object apply(Object o) {
        switch (tag) {
            case 2:
                {
                    // Classifier code 1 maps to the canceled state; every other code maps to
                    // creation failure.
                    String state = ErrorClassifier.classify((Throwable) o) == 1 ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_FAILURE";
                    ActivityObservable first = ActivityObservable.just(new MapEntry(null, null));
                    CreateOrderProcessor processor = owner;
                    // The state is emitted through DispatchRunnable tag 0, mapped over a single
                    // placeholder entry.
                    return first.map(new DispatchRunnable(0, processor, state));
                }
            case 3:
                {
                    Object key = ((MapEntry) o).key;
                    Single result;
                    // A non-null key is an order address, so a real cancel request is sent with
                    // state CANCELLED_DECIDED_NOT_TO_GO and reason CANCELLED_WHILE_CREATING. The
                    // registry is reached by casting through the adapter's and the holder's
                    // targets.
                    if (key != null) {
                        Address2 address = (Address2) key;
                        DelegatingAdapter adapter = owner.store;
                        TripState tripState = TripState.CANCELLED_DECIDED_NOT_TO_GO;
                        CancelReason reason = CancelReason.CANCELLED_WHILE_CREATING;
                        TripStatusEvent event = new TripStatusEvent(tripState, reason);
                        HitSettingsHandler settings = (HitSettingsHandler) adapter.target;
                        ComponentHolder holder = (ComponentHolder) settings.target;
                        HandlerRegistry registry = (HandlerRegistry) holder.primary;
                        result = registry.session.requestOrderCancel(address, event, null);
                    } else {
                        // With no address, a locally built CancelResult with cancelled set to true
                        // is returned, and no request is made.
                        Boolean flag = Boolean.TRUE;
                        CancelResult cancelResult = new CancelResult();
                        cancelResult.cancelled = flag;
                        result = Single.just(cancelResult);
                    }
                    return result;
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    int code = ErrorClassifier.classify(e);
                    CreateOrderProcessor processor = owner;
                    // Classifier code 4 is not logged. Whatever the code, the state becomes
                    // not-canceled through StateRunnable tag 2.
                    if (code != 4) {
                        processor.log.error("Error on cancelling order", e);
                    }
                    return ActivityObservable.just(new MapEntry(null, null)).map(new StateRunnable(processor, 2));
                }
            default:
                {
                    OrderCreated created = (OrderCreated) o;
                    boolean success;
                    // Success requires both the success flag and a non-null address.
                    if (created.success && created.address != null) {
                        success = true;
                    } else {
                        success = false;
                    }
                    Observable drivers = Observable.fromIterable(created.drivers);
                    CreateOrderProcessor processor = owner;
                    q_2 callback = new q_2(success, processor);
                    drivers.getClass();
                    Completable completable = com.bumptech.glide.d_2.n(new CompletableOp(5, drivers, callback));
                    MapEntry entry;
                    // On success, the entry pairs the order address with the EMPTY outcome. On
                    // failure, the key is null and the outcome wraps the failure info; a null key
                    // is what tag 3 treats as nothing to cancel.
                    if (success) {
                        Address2 address = created.address;
                        OrderOutcome outcome = OrderOutcome.EMPTY;
                        entry = new MapEntry(address, outcome);
                    } else {
                        FailureInfo failure = created.failure;
                        OrderOutcome outcome = new OrderOutcome(failure);
                        entry = new MapEntry(null, outcome);
                    }
                    // The entry is emitted only after the drivers completable has completed.
                    return completable.andThenReturn(entry);
                }
        }
    }

    @Override
    public void accept(Object o) {
        switch (tag) {
            case 1:
                {
                    // Outcome type 1 counts as success: it sets orderInProgress and emits OK. Any
                    // other type emits failure and leaves the flag unchanged.
                    int kind = ((OrderOutcome) ((MapEntry) o).value).type;
                    CreateOrderProcessor processor = owner;
                    if (kind == 1) {
                        processor.orderInProgress = true;
                    }
                    processor.emitState(kind == 1 ? "STATE_CREATE_ORDER_OK" : "STATE_CREATE_ORDER_FAILURE");
                    return;
                }
            default:
                {
                    CancelResult cancelResult = (CancelResult) o;
                    CreateOrderProcessor processor = owner;
                    processor.getClass();
                    String state;
                    // Only a confirmed cancel clears orderInProgress. A refused cancel leaves the
                    // flag as it was and emits not-canceled.
                    if (cancelResult.cancelled) {
                        processor.orderInProgress = false;
                        state = "STATE_CREATE_ORDER_CANCELED";
                    } else {
                        state = "STATE_CREATE_ORDER_NOT_CANCELED";
                    }
                    processor.emitState(state);
                    return;
                }
        }
    }
}
