package app.module;

import api.PaymentRequest;
import reactive.Completable;

/** The payment part of a client: its API, whose service sends payments. */
public class PaymentModule {
    public final Api api;

    public PaymentModule(Api api) {
        this.api = api;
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
