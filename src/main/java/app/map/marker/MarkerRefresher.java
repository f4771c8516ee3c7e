/*
 * Keeps two subscriptions open while the holder is both active and visible: a route stream feeding
 * MapUpdateListener mode 0 and a container stream feeding mode 1, both sharing the listener's
 * marker map. onBind and onUnbind flip visible and call refresh, which rebuilds whichever
 * subscription is missing or disposed and leaves live ones alone. The route stream depends on the
 * stored location: with one, it sends a location request and then replays the repository's current
 * values ahead of its live stream; without one, it follows place updates after a one second wait.
 */
package app.map.marker;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.action.TaskRunnable;

import app.api.LocationRequest;

import app.errors.ErrorConsumer;

import app.keys2.SilentView;

import app.mapping.ValueMapper;

import app.message.Location2;
import app.message.Point2;

import app.messages.HandlerRegistry;

import app.messaging2.MultiHandler;

import app.route.MarkerOverlayHolder;

import fw.SessionDependencies;

import reactive.ActivityObservable;
import reactive.Clock;
import reactive.Completable;

import app.completable.CompletableOp;
import sources.DeferredSource;

import app.rx.RxSchedulers;

import app.stream.mixed.DelayedSubscription;

import transforms.MappedStream;
import app.reactive.timer.TimerSource;

import app.rx.observers.ConsumerObserver;

import app.streams.Stream2;

import app.tasks.SyncCoordinator;

import app.tasks3.AnnotationArgsVisitor;

import app.text.AddressFormatter;

import app.util.AppUtils;

import app.util3.GeoUtils;

import dispatch.DispatchingSupplier;

final public class MarkerRefresher extends MarkerOverlayHolder {

    public final Supplier dataSupplier;
    public final AnnotationArgsVisitor listener;
    /**
     * refresh disposes only the route subscription, so this one stays open while the holder is
     * hidden.
     */
    public ConsumerObserver locationSubscription;
    /**
     * Chooses which route stream refresh builds; it is read only when a new route subscription is
     * created.
     */
    public Location2 location;
    public ConsumerObserver routeSubscription;
    public boolean visible;
    public boolean active;

    public MarkerRefresher(Supplier dataSupplier, AnnotationArgsVisitor listener) {
        this.dataSupplier = dataSupplier;
        this.listener = listener;
    }

    public final void refresh() {
        ErrorConsumer errorHandler = RxSchedulers.errorHandler;
        if (active && visible) {
            ConsumerObserver request = this.routeSubscription;
            AnnotationArgsVisitor listener = this.listener;
            Supplier dataSupplier = this.dataSupplier;
            // A live subscription is kept, so repeated refresh calls never subscribe twice.
            if (request == null || request.isDisposed()) {
                ActivityObservable stream;
                if (location != null) {
                    SessionDependencies session = (SessionDependencies) dataSupplier.get();
                    Location2 loc = location;
                    SyncCoordinator coord = session.store;
                    AddressFormatter registry = coord.config;
                    Point2 point = GeoUtils.toLatLng(loc);
                    HandlerRegistry handler = (HandlerRegistry) registry.handler;
                    LocationRequest req = new LocationRequest();
                    req.point = point;
                    // Only completion of the request matters; its result is dropped before the
                    // replay starts.
                    Completable action = handler.session.request(req).toObservable().ignoreElement();
                    MultiHandler multiHandler = new MultiHandler(10);
                    Completable completable = com.bumptech.glide.d_2.n(new CompletableOp(3, action, multiHandler));
                    AnnotationArgsVisitor arg = coord.repo;
                    Stream2 observable = (Stream2) arg.key;
                    Collection array = ((HashMap) arg.context).values();
                    // The map's current values come first and the live stream after them, so the
                    // listener sees existing entries before updates, and only once the request
                    // completes.
                    ActivityObservable combined = completable.andThen(ActivityObservable.concat(ActivityObservable.fromCollection(array), observable));
                    TaskRunnable task = new TaskRunnable(coord, 5);
                    stream = com.bumptech.glide.d_2.p(new MappedStream(combined, task, 3));
                } else {
                    SessionDependencies session = (SessionDependencies) dataSupplier.get();
                    SyncCoordinator coord = session.store;
                    ActivityObservable locations = session.locator.getPlaceSubject().transform(new ValueMapper(26));
                    DispatchingSupplier supplier = new DispatchingSupplier(6, coord, locations);
                    ActivityObservable source = com.bumptech.glide.d_2.p(new DeferredSource(supplier, 2));
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Clock clockObservable = session.scheduler;
                    Objects.requireNonNull(timeUnit, "unit is null");
                    // subscribe to the source only after a one second timer
                    ActivityObservable workTimer = com.bumptech.glide.d_2.p(new TimerSource(Math.max(1L, 0L), clockObservable));
                    Objects.requireNonNull(workTimer, "subscriptionIndicator is null");
                    stream = com.bumptech.glide.d_2.p(new DelayedSubscription(3, source, workTimer));
                }
                // Events go to mode 0, which creates or moves markers in the listener's map.
                MapUpdateListener consumer = new MapUpdateListener(listener, 0);
                ConsumerObserver subscription = new ConsumerObserver(consumer, errorHandler);
                stream.subscribe(subscription);
                this.routeSubscription = subscription;
            }

            // Checked separately from the route subscription: returning here skips only the
            // container rebuild, since the route part has already run.
            request = this.locationSubscription;
            if (request != null && !request.isDisposed()) {
                return;
            }

            AnnotationArgsVisitor wrapper = this.listener;
            Stream2 observable2 = (Stream2) ((SessionDependencies) this.dataSupplier.get()).store.repo.container;
            MapUpdateListener updateListener = new MapUpdateListener(wrapper, 1);
            ConsumerObserver locationSub = new ConsumerObserver(updateListener, errorHandler);
            observable2.subscribe(locationSub);
            this.locationSubscription = locationSub;
        } else {
            // The field keeps the disposed observer, which the isDisposed check above treats as
            // needing a rebuild on the next refresh.
            AppUtils.disposeIfNotNull(routeSubscription);
        }
    }

    @Override
    public final void onUnbind(Object o) {
        SilentView silent = (SilentView) o;
        // The bound view is not used; only the visible flag changes before refresh re-evaluates
        // both subscriptions.
        this.visible = false;
        refresh();
    }

    @Override
    public final void onBind(Object o) {
        SilentView silent = (SilentView) o;
        this.visible = true;
        refresh();
    }
}
