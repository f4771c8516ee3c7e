package app.walletapi;

import app.api.WalletCouponTopUpRequest;
import reactive.Single;

/** The wallet's requests to the server, made through the API client it holds. */
public final class WalletRequests {
    /** The server's wallet calls. */
    public interface Client {
        /** Tops the wallet up with a coupon code; the server's answer, once. */
        Single topUpWithCoupon(WalletCouponTopUpRequest request);
    }

    /** Holds the client the calls go through. */
    public static final class Api {
        public final Client client;

        public Api(Client client) {
            this.client = client;
        }
    }

    public final Api api;

    public WalletRequests(Api api) {
        this.api = api;
    }
}
