package app.topup;

import app.api.AddressPayload;
import reactive.Completable;

/** The wallet top-up part of the server API: client sends the top-up requests. */
public final class TopUpService {
    /** The top-up calls to the server. */
    public interface Client {
        /** Confirms the top-up whose transaction id the payload carries. */
        Completable confirmTopUp(AddressPayload payload);
    }

    public final Client client;

    public TopUpService(Client client) {
        this.client = client;
    }
}
