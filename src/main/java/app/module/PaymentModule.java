package app.module;

import api.PaymentRequest;
import reactive.Completable;

/** The payment part of a client: its API, whose service sends payments. */
public class PaymentModule {
    public final Api api;

    public PaymentModule(Api api) {
        this.api = api;
    }

    /** The payment part of the session's API client: each payment is sent to the server, done once it has answered. */
    public static PaymentModule of(java.util.function.Supplier<app.network.ApiClient> client) {
        return new PaymentModule(new Api(request -> client.get().api.updateUser(request)));
    }

    /** The payment API: the service its calls go to. */
    public static final class Api {
        public final Service service;

        public Api(Service service) {
            this.service = service;
        }
    }

    /** Sends one payment; completes when the server accepted it. */
    public interface Service {
        Completable pay(PaymentRequest request);
    }
}
