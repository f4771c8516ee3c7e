package app.wallet;

import java.util.function.Function;

import app.callbacks.WalletStore;
import app.message.Money;
import reactive.Single;

/**
 * The wallet's server calls of a top-up: module holds the wallet store (its top-up orders' updates and the status
 * requests); requests go through the server API (send), the wallet's trip availability check too. Pix and Fawry payments have no gateway in this build.
 */
public final class WalletApi {
    /** The wallet module: its store. */
    public static final class Module {
        public final WalletStore walletStore;

        Module(WalletStore walletStore) {
            this.walletStore = walletStore;
        }
    }

    public final Module module;
    public final Function<Object, Single> send;

    public WalletApi(WalletStore walletStore, Function<Object, Single> send) {
        this.module = new Module(walletStore);
        this.send = send;
    }

    /**
     * Asks the server whether the trip's services may be paid from the wallet (WalletTripAvailabilityRequest 1009,
     * its trips the params' services); the answer is the wallet's entries.
     */
    public Single checkTripAvailability(app.api.WalletTripAvailabilityParams params) {
        app.api.WalletTripAvailabilityRequest request = new app.api.WalletTripAvailabilityRequest();
        request.params = new java.util.ArrayList(params.services);
        return send.apply(request);
    }

    public Single createPixPayment(long amount, String currency, Money total) {
        return Single.error(new UnsupportedOperationException("No Pix gateway in this build"));
    }

    public Single createFawryPayment(long amount, String currency, Money total) {
        return Single.error(new UnsupportedOperationException("No Fawry gateway in this build"));
    }
}
