/*
 * Checks whether pickup time and ETA are ready, reading the first state-name set from the order
 * store's state stream and returning a Completable for each check. A ready check completes at once
 * and a failed one errors with a coded exception. A check still in progress waits on the state
 * stream until the work ends, then hands on to DriverStateFunction.
 */
package app.pickup;

import app.eta.state.EtaStateFunctions;
import app.order.DriverStateFunction;
import app.order3.CreateOrderStream;
import app.util.AppUtils;

import blocking.BlockingOps;

import app.completable.CompletableOp;
import completable.CompletedSource;
import app.completable.ErrorSource;

import logging.Logger2;

import operators.CompletableMapOperator;
import maybeops.FilterOperator;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Single;

public abstract class PickupFlow {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        Logger2.getLogger(PickupFlow.class);
    }

    public static Completable pickupState(CreateOrderStream store) {
        Set<String> stateNames = (Set) AppUtils.blockingFirstOrThrow(store.stateHolder.stateStream);
        PickupTimestampException exception;
        // Only both pickup checks OK completes at once; e.g. a set with just the
        // timestamp-selected OK state still enters this branch.
        if (!stateNames.contains("STATE_SELECT_PICKUP_TIMESTAMP_OK") || !stateNames.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK")) {
            // Timestamps still loading: wait for the first set without the requesting state, then
            // continue with DriverStateFunction kind 3.
            if (stateNames.contains("STATE_TIMESTAMPS_REQUESTING")) {
                ActivityObservable states = (ActivityObservable) store.stateHolder.stateStream;
                EtaStateFunctions requestFinished = new EtaStateFunctions(3);
                ActivityObservable finished = com.bumptech.glide.d_2.p(new FilterOperator(states, requestFinished, 5));
                DriverStateFunction function = new DriverStateFunction(store,3);
                return com.bumptech.glide.d_2.n(new CompletableMapOperator(finished, function));
            }
            if (stateNames.contains("STATE_SELECT_PICKUP_TIMESTAMP_NOT_SELECTED")) {
                if (stateNames.contains("STATE_TIMESTAMPS_OK")) {
                    // Optional.get throws NoSuchElementException if the latest fare state is
                    // empty.
                    List<Long> timestamps = (List) ((Optional) BlockingOps.latest(store.fareState)).get();
                    // No timestamp chosen yet: the error code depends on how many were offered;
                    // e.g. three or more gives code 4.
                    switch (timestamps.size()) {
                        case 0:
                            exception = new PickupTimestampException(2);
                            return com.bumptech.glide.d_2.n(new ErrorSource(exception, 1));
                        case 1:
                            PickupTimestampException exception2 = new PickupTimestampException(6);
                            return com.bumptech.glide.d_2.n(new ErrorSource(exception2, 1));
                        case 2:
                            PickupTimestampException exception3 = new PickupTimestampException(3);
                            return com.bumptech.glide.d_2.n(new ErrorSource(exception3, 1));
                        default:
                            PickupTimestampException exception4 = new PickupTimestampException(4);
                            return com.bumptech.glide.d_2.n(new ErrorSource(exception4, 1));
                    }
                } else if (stateNames.contains("STATE_TIMESTAMPS_FAILED")) {
                    // Code 1 when the timestamps request failed.
                    exception = new PickupTimestampException(1);
                    return com.bumptech.glide.d_2.n(new ErrorSource(exception, 1));
                }
            }
            // Reached when nothing earlier decided, including not-selected with neither timestamps
            // state; the selected-time check alone lets it complete, otherwise code 5.
            if (stateNames.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK")) {
                return com.bumptech.glide.d_2.n(CompletedSource.INSTANCE);
            }
            PickupTimestampException exception5 = new PickupTimestampException(5);
            return com.bumptech.glide.d_2.n(new ErrorSource(exception5, 1));
        }
        return com.bumptech.glide.d_2.n(CompletedSource.INSTANCE);
    }

    public static Completable etaState(CreateOrderStream store) {
        Set<String> stateNames = (Set) AppUtils.blockingFirstOrThrow(store.stateHolder.stateStream);
        // Failures are checked before the running state, so a set holding both FAILED and WORKING
        // errors with code 1.
        if (stateNames.contains("STATE_ETA_WITH_DRIVERS_FAILED")) {
            EtaFailureException exception = new EtaFailureException(1);
            return com.bumptech.glide.d_2.n(new ErrorSource(exception, 1));
        }
        if (stateNames.contains("STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER")) {
            EtaFailureException exception = new EtaFailureException(2);
            return com.bumptech.glide.d_2.n(new ErrorSource(exception, 1));
        }
        if (stateNames.contains("STATE_ETA_WITH_DRIVERS_WORKING")) {
            ActivityObservable states = (ActivityObservable) store.stateHolder.stateStream;
            EtaStateFunctions etaFinished = new EtaStateFunctions(4);
            // Value 4 falls to test's default branch, which passes sets without the ETA-working
            // state; firstOrError takes the first such set.
            Single once = com.bumptech.glide.d_2.p(new FilterOperator(states, etaFinished, 5)).firstOrError();
            DriverStateFunction function = new DriverStateFunction(store,4);
            return com.bumptech.glide.d_2.n(new CompletableOp(7, once, function));
        }
        return com.bumptech.glide.d_2.n(CompletedSource.INSTANCE);
    }
}
