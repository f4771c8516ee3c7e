/*
 * Location fetcher whose strategy is set by the constructor used. With an AddressGeocoder it
 * forwards the point to geocodeLocation; with a SessionController it sends a LocationRequest
 * through the controller and returns the result as an Observable.
 */
package prefs.backup;

import app.api.LocationRequest;

import app.data2.AddressGeocoder;

import app.location.LocationFetcher;

import app.message.Point2;

import app.messages.SessionController;

import app.stream.ActionDispatcher;

import com.bumptech.glide.d_2;

import logging.Logger2;

import maybeops.FlattenOperator;

import reactive.Observable;

public final class ProviderAdapter implements LocationFetcher {
    public final Object source;
    public final int kind;

    public ProviderAdapter(AddressGeocoder addressGeocoder) {
        this.kind = 0;
        Logger2.getLogger(ProviderAdapter.class);
        this.source = addressGeocoder;
    }

    public ProviderAdapter(SessionController sessionController) {
        this.kind = 1;
        this.source = sessionController;
    }

    @Override // app.location.LocationFetcher
    public final Observable fetch(Point2 point) {
        switch (this.kind) {
            case 0:
                return ((AddressGeocoder) this.source).geocodeLocation(point);
            default:
                SessionController sessionController = (SessionController) this.source;
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.point = point;
                // The request carries the point and the controller's current location source
                // value, both read at the time of the call.
                locationRequest.source = sessionController.locationSource.getCurrent().getValue();
                // The controller's response passes through a FlattenOperator with an
                // ActionDispatcher of kind 27 before it is turned into an Observable.
                return d_2.o(new FlattenOperator(sessionController.request(locationRequest), new ActionDispatcher(27), 1)).toObservable();
        }
    }
}
