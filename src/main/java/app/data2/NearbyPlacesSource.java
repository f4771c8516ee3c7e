/*
 * Location provider built on Play Services: the constructor creates one client for the location
 * API and one for the places API, the second with a StatusMapper(8) and the main looper.
 * fetchWithZoom depends only on the location permission reported by the host. fetchTarget accepts
 * only references whose source has the google prefix and fails the rest with a logged error.
 * getResult reports GOOGLE as the provider.
 */
package app.data2;

import android.os.Looper;

import com.lanviren.taxi.customer.application.PassengerApp;

import app.api.PlaceProvider;
import app.api.PlaceReference;
import app.dispatch5.DispatchSupplier;
import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import app.gmsapi.ApiOptions;
import app.gmsapi.PlayServicesApis;
import app.gmsclient.PlayServicesClient;
import app.gmsstatus.StatusMapper;
import app.location.LocationProvider;
import logging.Logger2;
import app.message.Point2;
import app.tasks.TaskSupplier;

public final class NearbyPlacesSource implements LocationProvider {
    public final Logger2 log = Logger2.forClass(NearbyPlacesSource.class);
    public final PlayServicesClient locationClient;
    public final PlayServicesClient placesClient;
    public final PermissionRequester host;

    public NearbyPlacesSource(
            PassengerApp context,
            PermissionRequester host
    ) {
        this.locationClient = new PlayServicesClient(
                context,
                null,
                PlayServicesApis.locationApi,
                new ApiOptions(),
                com.google.android.gms.common.api.i_2.c
        );
        this.placesClient = new PlayServicesClient(
                context,
                null,
                PlayServicesApis.placesApi,
                new ApiOptions(),
                new com.google.android.gms.common.api.i_2(new StatusMapper(8), Looper.getMainLooper())
        );
        this.host = host;
    }

    /**
     * Neither the point nor the zoom is read; the result depends only on the permission state.
     */
    @Override
    public w50.g_2 fetchWithZoom(
            Point2 ignored,
            Float zoom
    ) {
        // host must be a PermissionHandler, or this cast throws ClassCastException; a status of 1
        // counts as granted.
        PermissionHandler handler = (PermissionHandler) host;
        boolean hasPermission = handler.checkStatus(PermissionType.LOCATION) == 1;
        if (hasPermission) {
            handler.getCompletable().onComplete();
        }

        if (hasPermission) {
            return com.bumptech.glide.d_2.o(
                    new h60.f_2(new DispatchSupplier(this, 2), 1)
            );
        }

        return w50.g_2.h(new Exception(
                "Location permission required for nearby places on android platform, but not granted."
        ));
    }

    @Override
    public reactive.Single fetchTarget(PlaceReference target) {
        final String source = target.source;

        // The source has the form "<provider>:<id>".
        int separatorAt;
        // The prefix is the text before the first colon, empty when there is no colon, and null
        // for a null source. For example, "google:abc" gives "google" and "abc" gives "".
        String prefix = source == null
                ? null
                : (separatorAt = source.indexOf(':')) < 0
                        ? ""
                        : source.substring(0, separatorAt);

        // The id is the text after the first colon, and a missing colon or nothing after it gives
        // "". For example, with "google:" the index is advanced to 7, which equals the length, so
        // the id is "". The increment runs only once a colon has been found.
        String id = source == null
                ? null
                : (separatorAt = source.indexOf(':')) < 0 || ++separatorAt >= source.length()
                        ? ""
                        : source.substring(separatorAt);

        // A null source reaches the error branch, because equals called on the literal accepts
        // null; the message then ends in "null".
        if ("google".equals(prefix)) {
            return com.bumptech.glide.d_2.q(
                    new k60.d_2(new TaskSupplier(this, id, target, 6), 0)
            );
        } else {
            String cause = "Error on loading place details on android platform. Wrong source: "
                    + source;

            final Logger2 logger = this.log;
            logger.error(cause);

            return reactive.Single.d(new Exception(cause));
        }
    }

    @Override
    public PlaceProvider getResult() {
        return PlaceProvider.GOOGLE;
    }
}
