package app.executors;

import app.api.LocationRequest;
import app.completable.CompletableOp;
import app.message.Location2;
import app.messages.HandlerRegistry;
import app.messaging2.MultiHandler;
import app.tasks.SyncCoordinator;
import app.util3.GeoUtils;
import reactive.Completable;

/**
 * The work run for each value of a stream, picked by kind. Kind 13 (DispatchingSupplier kind 6, the
 * map's markers following location updates): each location is sent to the server as a LocationRequest
 * through the sync coordinator's session, as MarkerRefresher does for a known location, and the
 * request's completion goes through MultiHandler 10 as there.
 */
public final class TaskDispatcher implements java.util.function.Function<Object, Object> {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SyncCoordinator coord = (SyncCoordinator) target;
        HandlerRegistry handler = (HandlerRegistry) coord.config.handler;
        LocationRequest request = new LocationRequest();
        request.point = GeoUtils.toLatLng((Location2) value);
        Completable action = handler.session.request(request).toObservable().ignoreElement();
        return com.bumptech.glide.d_2.n(new CompletableOp(3, action, new MultiHandler(10)));
    }
}
