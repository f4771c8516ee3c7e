package app.walletapi;

import app.api.ApiWalletTopUpResponse;
import app.api.TopUpResult;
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

        /** The server answers a top-up with its payment order (ApiWalletTopUpResponse): the wallet screens read its outcome. */
        public Api(Client client) {
            this.client = request -> client.topUpWithCoupon(request).map(answer -> TopUpResult.of(((ApiWalletTopUpResponse) answer).paymentOrder));
        }
    }

    public final Api api;

    public WalletRequests(Api api) {
        this.api = api;
    }
}
