/*
 * Turns a location into a stream of nearby results, and decides whether two locations are close
 * enough to count as the same. The lookup radius comes from the location's accuracy. Results are
 * read first from the throttled call and otherwise from the repository task, and the final list
 * passes through a filter tagged with the shared prefs and the location.
 */
package app.map;

import app.tasks.Repository;
import app.tasks.TaskSupplier;

import app.account.sync.SharedPrefs;

import app.tasks3.ThrottleState;

import app.dispatch5.TaggedDispatcher;

import app.throttle.ThrottleStateCall;

import app.util3.GeoUtils;

import maybeops.CallableMaybe;
import maybeops.DeferredMaybe;

import java.util.Collections;

import single.ObservableFilter;

import app.message.Location2;
import app.message.Point2;

import reactive.Observable;
import reactive.Single;

import functions.Callback;
import functions.Mapper;

public final class ScoredRouteMapper implements Mapper, Callback {
    public final SharedPrefs source;

    public ScoredRouteMapper(SharedPrefs sharedPrefs) {
        this.source = sharedPrefs;
    }

    @Override
    public Object apply(Object obj) {
        Location2 location2 = (Location2) obj;
        SharedPrefs sharedPrefs = this.source;
        Repository repository = (Repository) sharedPrefs.delegate;
        Point2 latLng = GeoUtils.toLatLng(location2);
        // The radius never drops below 30: accuracy 12 gives 30, and accuracy 80 gives 80.
        Float max = Math.max(location2.accuracy, 30.0f);
        ThrottleState throttleState = repository.api;
        // Throws NullPointerException if the repository has no throttle state.
        throttleState.getClass();
        ThrottleStateCall throttleCall = new ThrottleStateCall(throttleState, latLng, max, 2);
        Observable maybe = com.bumptech.glide.d_2.o(new CallableMaybe(throttleCall));
        TaskSupplier taskSupplier = new TaskSupplier(repository, latLng, max, 0);
        // Falls back to the task result when nothing is cached, and to an empty list on error
        Single single = maybe.switchIfEmpty(com.bumptech.glide.d_2.o(new DeferredMaybe(taskSupplier, 1))).onErrorResumeWith(Single.just(Collections.EMPTY_LIST));
        // Tag 9 plus the shared prefs and location give the downstream filter the context it needs
        // for this request.
        TaggedDispatcher dispatcher = new TaggedDispatcher(9, sharedPrefs, location2);
        single.getClass();
        return com.bumptech.glide.d_2.q(new ObservableFilter(single, dispatcher, 1));
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        Location2 location2 = (Location2) obj;
        this.source.getClass();
        // Locations under 50 m apart count as unchanged: 49 m passes and 50 m fails.
        return GeoUtils.distanceMeters(location2, (Location2) obj2) < 50.0f;
    }
}
