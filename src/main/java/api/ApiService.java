package api;

import java.util.function.Function;

import reactive.Single;

/**
 * The app server's API as the profile requests (terms, profile update, merge) reach it: endpoints
 * sends one request through the requester it was made with and gives the server's answer.
 */
public class ApiService {
    public final Endpoints endpoints;

    public ApiService(Function<Object, Single> requester) {
        this.endpoints = new Endpoints(requester);
    }

    public static final class Endpoints {
        private final Function<Object, Single> requester;

        Endpoints(Function<Object, Single> requester) {
            this.requester = requester;
        }

        public Single execute(Object request) {
            return requester.apply(request);
        }
    }
}
