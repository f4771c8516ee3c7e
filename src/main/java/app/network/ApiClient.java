package app.network;

import app.api.VerificationRequest;
import dispatch.RequestExecutor;
import reactive.Completable;
import reactive.Single;

/**
 * The app's client for server requests: executor runs the HTTP requests, api sends protocol
 * requests through the sender that the live server connection sets, and answers with the response.
 */
public class ApiClient implements dispatch.ConfigStore, app.events2.TripStore.Repository {
    /** Sends one protocol request over the server connection; the Single gives its response. */
    public interface Sender {
        Single send(Object request);
    }

    public RequestExecutor executor;
    public volatile Sender sender;
    public final Api api = new Api();

    public ApiClient() {
    }

    public ApiClient(RequestExecutor executor) {
        this.executor = executor;
    }

    /** Loads the config page for a route: over HTTP once the connection manager has set the executor, else through the API. */
    @Override
    public Single getConfig(network.NetworkRequest2 route) {
        if (executor != null) return executor.execute(route);
        return api.getConfig(route);
    }

    /** Sends the request (the crash sender's log upload) as getConfig does. */
    @Override
    public Single fetch(network.NetworkRequest2 request) {
        return getConfig(request);
    }

    /** Sends the request, or fails at once while no connection has set a sender. */
    public Single send(Object request) {
        Sender current = sender;
        if (current == null) {
            return Single.error(new IllegalStateException("No server connection"));
        }
        return current.send(request);
    }

    /** The typed requests of the server API. */
    public final class Api {
        public final RequestFactory requestFactory = new RequestFactory();

        public Single getConfig(Object request) {
            Single answer = ApiClient.this.send(request);
            // The profile's deletion (ConfigRequest -> DeleteProfileResponse) reaches its caller as a StateResponse.
            return request instanceof app.api.ConfigRequest ? answer.map(app.api.StateResponse::ofDeletion) : answer;
        }

        public Single request(Object request) {
            return ApiClient.this.send(request);
        }

        public Single call(Object request) {
            return ApiClient.this.send(request);
        }

        /** Loads the details of a nearby place by its id (NearbyPlaceDetailsRequest). */
        public Single load(api.NearbyPlace place) {
            app.api.NearbyPlaceDetailsRequest request = new app.api.NearbyPlaceDetailsRequest();
            request.placeId = place.id;
            return ApiClient.this.send(request);
        }

        /** Sends the request; the stream gives its response. */
        public reactive.Observable send(Object request) {
            return ApiClient.this.send(request).toObservable();
        }

        /** Sends the user update; completes when the server has answered. */
        public Completable updateUser(Object request) {
            return Completable.create(handle -> handle.setDisposable(
                    send(request).subscribe(response -> handle.onComplete(), error -> handle.onError((Throwable) error))));
        }
    }

    /** Makes the empty requests that callers fill in before sending. */
    public static final class RequestFactory {
        public VerificationRequest createUpdateRequest() {
            return new VerificationRequest();
        }
    }
}
