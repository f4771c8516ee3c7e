/*
 * Handles both outcomes of a TimestampsStateNode's region-info request. accept emits
 * STATE_REGION_INFO_OK when ZoneUtils.hasMatchingZone is true for the response and the selected
 * location, and STATE_REGION_INFO_OK_EMPTY otherwise. apply logs the failure and returns an
 * empty-Optional observable followed by a PresenterTask that emits the final state.
 */
package app.state2;

import java.util.Optional;

import app.api.RegionInfoResponse;

import app.message.Location2;
import app.message.Point2;

import app.util3.GeoUtils;

import app.zones.ZoneUtils;

import logging.Logger2;

import app.loglevel.LogLevel;

import events.ErrorClassifier;

import reactive.ActivityObservable;

import functions.ValueConsumer;
import functions.Callback;

import app.order.state.StateNode;
import app.order.state.TimestampsStateNode;

public final class RegionInfoHandler implements ValueConsumer, Callback {
    public final TimestampsStateNode presenter;

    public RegionInfoHandler(TimestampsStateNode presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        // accept expects a present Optional, because get() on an empty one throws
        // NoSuchElementException.
        Optional optional = (Optional) o;
        TimestampsStateNode presenter = this.presenter;
        Point2 point = GeoUtils.toLatLng((Location2) presenter.selectedTariff);
        if (ZoneUtils.hasMatchingZone((RegionInfoResponse) optional.get(), point)) {
            presenter.emitState("STATE_REGION_INFO_OK");
            return;
        }
        presenter.emitState("STATE_REGION_INFO_OK_EMPTY");
    }

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        StateNode presenter = this.presenter;
        Logger2 logger = presenter.log;
        int code = ErrorClassifier.classify(throwable);
        // Code 1 is logged at debug level, code 4 is not logged at all, and any other code is
        // logged as an error.
        if (code == 1) {
            logger.log(LogLevel.DEBUG, throwable, "Region info future (request message) have canceled");
        } else if (code != 4) {
            logger.error("Error on receiving region info", throwable);
        }
        // The code travels as PresenterTask's requestId, so code 1 ends in a null state and code 4
        // ends in STATE_REGION_INFO_FAILED.
        return ActivityObservable.of(Optional.empty()).then(new PresenterTask(presenter, code, 0));
    }
}
