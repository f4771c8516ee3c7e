package repositories;

import app.network.ApiClient;
import placeapi.PlaceRepository;
import reactive.Single;

/** The user's places kept on the server: looked up and saved through the API client. */
public final class RemotePlaceRepository implements PlaceRepository {
    public final PlaceApi api;

    public RemotePlaceRepository(ApiClient client) {
        this.api = new PlaceApi(new PlaceService(client));
    }

    public static final class PlaceApi {
        public final PlaceService service;

        public PlaceApi(PlaceService service) {
            this.service = service;
        }
    }

    /** The place requests; each answers with the server's response. */
    public static final class PlaceService {
        public final ApiClient client;

        public PlaceService(ApiClient client) {
            this.client = client;
        }

        /** A lookup request (e.g. PlaceLookupRequest). */
        public Single call(Object request) {
            return client.send(request);
        }

        /** A save request (e.g. PlaceSaveRequest). */
        public Single submit(Object request) {
            return client.send(request);
        }
    }
}
