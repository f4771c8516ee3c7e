/*
 * Groups the twelve per-step state holders of an order draft with their shared scope and a tip
 * stream, as a StateNode. CreateOrderStream builds it and then calls init with the combined value
 * and state streams.
 */
package app.order3;

import app.api.OrderDetails;

import app.holder.StreamHolder;

import reactive.ActivityObservable;

import app.order.state.PickupTimeStateNode;
import app.order.state.StateNode;
import app.order.state.StateScope;

import app.pickup2.DeferredActionRunnable;

import app.ui.pickup.PickupWaypointDiff;
import app.state.StateMachine;

public final class OrderStreamState extends StateNode {
    public final StreamHolder paymentStep;
    public final StreamHolder cancelStep;
    public final StreamHolder pickupStep;
    public final StateScope context;
    public final StreamHolder fareStep;
    public final StreamHolder etaStep;
    public final StreamHolder ratingStep;
    public final StreamHolder dropoffStep;
    public final StreamHolder ratingInfo;
    public final StreamHolder surgeStep;
    public final ActivityObservable resetSignal;
    public final PickupTimeStateNode orderStream;
    public final StreamHolder noteStep;
    public final StreamHolder statusStep;

    public OrderStreamState(PickupWaypointDiff pickupStep, StateMachine dropoffStep, StateMachine fareStep,
            StateMachine etaStep, StateMachine surgeStep, PickupTimeStateNode orderStream,
            StateMachine paymentStep, StateMachine cancelStep, StateMachine ratingStep,
            StateMachine ratingInfo, StateMachine noteStep, StateMachine statusStep, StateScope context,
            ActivityObservable resetSignal) {
        this.pickupStep = pickupStep;
        this.dropoffStep = dropoffStep;
        this.fareStep = fareStep;
        this.etaStep = etaStep;
        this.surgeStep = surgeStep;
        this.orderStream = orderStream;
        this.paymentStep = paymentStep;
        this.cancelStep = cancelStep;
        this.ratingStep = ratingStep;
        this.ratingInfo = ratingInfo;
        this.noteStep = noteStep;
        this.statusStep = statusStep;
        this.context = context;
        this.resetSignal = resetSignal;
    }

    /**
     * Returns true for any pair, so every incoming OrderDetails counts as a change, even an equal
     * one.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        OrderDetails oldOrder = (OrderDetails) previous;
        OrderDetails newOrder = (OrderDetails) current;
        return true;
    }

    /**
     * Wraps the single OrderDetails in a one-item stream and flat-maps it through a
     * DeferredActionRunnable tied to this node.
     */
    @Override
    public final ActivityObservable buildStream(Object details) {
        return ActivityObservable.of((OrderDetails) details).flatMap(new DeferredActionRunnable(this, 9));
    }
}
