package app.timestamps;

import api.TimestampsRequest;
import app.messages.HandlerRegistry;
import reactive.Single;

/** Asks the server for the pickup times open on a date, through the session of registry. */
public final class TimestampsRepository {
    /** The session's handlers and the calls made through them. */
    public static final class Registry {
        public final HandlerRegistry handlers;
        public final Api api;

        Registry(HandlerRegistry handlers) {
            this.handlers = handlers;
            this.api = new Api(handlers);
        }
    }

    /** The server calls of this repository. */
    public static final class Api {
        private final HandlerRegistry handlers;

        Api(HandlerRegistry handlers) {
            this.handlers = handlers;
        }

        /** Sends request on the session; the answer holds the open times. */
        public Single requestTimestamps(TimestampsRequest request) {
            // The session's live requester is its manager's (ClientConnectionManager hands it the RequestSender).
            return handlers.session.mapView.request(request).u();
        }
    }

    public final Registry registry;

    public TimestampsRepository(HandlerRegistry handlers) {
        this.registry = new Registry(handlers);
    }
}
