/*
 * Handles the outcome of a TripSyncer's search for drivers with ETA. accept() emits the OK state
 * on success. apply() turns an error into a one-item stream that emits the matching failure state
 * through DispatchRunnable tag 1.
 */
package app.order;

import events.ErrorClassifier;

import functions.Consumer;
import functions.Function;

import reactive.ActivityObservable;

import app.order.state.StateNode;

import app.util3.MapEntry;

public final class EtaDriversHandler implements Consumer, Function {
    public final TripSyncer owner;

    public EtaDriversHandler(TripSyncer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        MapEntry entry = (MapEntry) o;
        owner.emitState("STATE_ETA_WITH_DRIVERS_OK");
    }

    @Override
    public Object apply(Object o) {
        Throwable e = (Throwable) o;
        Error sentinel = TripSyncer.SENTINEL_ERROR;
        StateNode node = owner;
        // The sentinel error and errors that ErrorClassifier marks as ignorable are not logged.
        // Every error, logged or not, still leads to a failure state.
        if (e != sentinel && !ErrorClassifier.isIgnorable(e)) {
            node.log.error("Search drivers has failed", e);
        }
        return ActivityObservable.just(new MapEntry(null, null)).map(new DispatchRunnable(1, node, e));
    }
}
