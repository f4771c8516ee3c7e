/*
 * Supplies an observable that requests an order cancellation, first resolving a destination
 * address when the trip state calls for it. When account is in TripStateGroup.STATES and
 * settings.state is not, the destination is looked up through the route service with a five-second
 * limit. The outcome then flows into an OrderCancelRequest. Otherwise the repository's
 * requestOrderCancel is called directly. Both paths end wrapped by a callback and a finishing task
 * that share an AtomicReference created for each get call.
 */
package util.core;

import com.bumptech.glide.d_2;

import app.api.TripState;

import app.controller.TripStatusEvent;
import app.dispatch5.DispatchTask;
import app.dispatch9.Dispatcher;
import app.location.LocationFetcher;
import app.message.Address2;
import app.message.Address;
import app.message.Location2;
import app.message.Point2;
import app.messages.SessionController;
import app.presenters.ReferenceCallback;
import app.tasks.TaskDispatcher;
import app.util3.GeoUtils;

import logging.Logger2;

import pendingops.DelayedPendingValue;
import pendingops.EmptyPendingValue;
import maybeops.MaybeOperator;
import pendingops.TimeoutPendingValue;
import pendingops.TransformedPendingValue;

import reactive.Clock;
import reactive.Observable;
import reactive.Observable;

import singles.SingleMapper;
import resultops.FinalizedResult;
import resultops.ObservedResult;

import suppliers.DataSupplier;

import tripstate.TripStateGroup;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CompositeDataLoader implements DataSupplier {
    public final SessionController repository;
    public final Address2 session;
    public final TripState account;
    public final TripStatusEvent settings;
    public final Location2 destination;
    public final LocationFetcher routeService;
    public final Clock scheduler;

    public CompositeDataLoader(
            final SessionController repository,
            final Address2 session,
            final TripState account,
            final TripStatusEvent settings,
            final Location2 destination,
            final LocationFetcher routeService,
            final Clock scheduler) {
        super();
        this.repository = repository;
        this.session = session;
        this.account = account;
        this.settings = settings;
        this.destination = destination;
        this.routeService = routeService;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        // A new reference is created on every call and shared by the observe and finalize wrappers
        // below, so separate get calls never share it.
        final AtomicReference reference = new AtomicReference<>(null);
        final Logger2 log = LoggerHolder.LOG;
        final Set states = TripStateGroup.STATES;
        // The lookup path needs both conditions. If both states are in the group, or account is
        // outside it, the direct request below is used.
        final boolean contains = states.contains(this.account);
        final Observable result;
        if (contains && !states.contains(this.settings.state)) {
            final Observable pending;
            if (this.destination == null) {
                // With no destination the pending value is empty, and the default built below is
                // then an empty Optional.
                pending = d_2.o(EmptyPendingValue.INSTANCE);
            } else {
                // The destination lookup is given at most five seconds
                final Point2 point = GeoUtils.toLatLng(this.destination);
                final Observable fetched =
                        this.routeService.fetch(point).map(new Dispatcher(9)).filter(new Dispatcher(10));
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                Objects.requireNonNull(unit, "unit is null");
                // The five-second timer runs on the injected scheduler, and the timeout wrapper
                // races the route fetch against it.
                final Observable timer =
                        d_2.o(new DelayedPendingValue(Math.max(0L, 5000L), this.scheduler));
                Objects.requireNonNull(timer, "timeoutIndicator is null");
                final Observable timed = d_2.o(new TimeoutPendingValue(fetched, timer, null));
                pending = d_2.o(new TransformedPendingValue(timed, new Dispatcher(11), 1));
            }
            // The default for an empty lookup is an Address built directly from the destination's
            // coordinates, or an empty Optional when there is no destination.
            final reactive.Single withDefault = d_2.o(new MaybeOperator(pending, new Dispatcher(8), 1))
                    .orElse(Optional.ofNullable(
                            this.destination != null ? new Address(GeoUtils.toLatLng(this.destination)) : null));
            // The cancel request gets the same repository, session, account and settings that the
            // direct path passes.
            final OrderCancelRequest dispatcher =
                    new OrderCancelRequest(this.repository, this.session, this.account, this.settings);
            // The lookup outcome is chained into the dispatcher, so both branches end as a
            // Observable.
            result = d_2.q(new SingleMapper(withDefault, dispatcher, 0)).toObservable();
        } else {
            // The direct path skips any lookup and sends an Address built from the destination's
            // coordinates, or null when there is no destination.
            result = this.repository.requestOrderCancel(
                    this.session,
                    this.settings,
                    this.destination != null ? new Address(GeoUtils.toLatLng(this.destination)) : null).toObservable();
        }
        // Both paths are wrapped the same way. The callback and the finishing task each receive
        // the repository and the shared reference, with the finishing task applied last, around
        // the observed result.
        final Observable observed =
                d_2.q(new ObservedResult(result, new ReferenceCallback(24, this.repository, reference), 2));
        return d_2.q(new FinalizedResult(observed, new DispatchTask(25, this.repository, reference), 0));
    }
}
