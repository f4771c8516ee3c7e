/*
 * Maps a Boolean check result to the next Observable of a wallet top-up. When the result is false,
 * the Observable is built from ImageSource.INSTANCE. When it is true, the presenter prepares a
 * request for the order's transaction id and each result is mapped through a PaymentFunction built
 * with the stored provider. Type 0 uses PaymentFunction type 6 and every other type uses 5. Both
 * reach handleTopUpResult with the same provider, so all types give the same result.
 */
package app.screens;

import com.bumptech.glide.d_2;

import app.api.Provider;

import functions.Callback;

import app.sources.ImageSource;
import maybe.ObservableMap;

import app.billing.TopUpResult;

import reactive.Observable;

public final class PaymentCheckFunction implements Callback {
    public final int type;
    public final WalletTopUpPresenter walletTopUpPresenter;
    public final TopUpResult order;
    public final Provider paymentMethod;

    public PaymentCheckFunction(WalletTopUpPresenter walletTopUpPresenter, TopUpResult paymentRecord, Provider provider, int i) {
        this.type = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
        this.order = paymentRecord;
        this.paymentMethod = provider;
    }

    @Override
    public final Object apply(Object obj) {
        Observable observableMapO;
        // A null input throws NullPointerException when it is unboxed.
        Boolean bool = (Boolean) obj;
        switch (this.type) {
            case 0:
                if (!bool.booleanValue()) {
                    observableMapO = d_2.o(ImageSource.INSTANCE);
                } else {
                    // The prepared request is keyed by the order's transaction id, so the stored
                    // order must not be null.
                    observableMapO = this.walletTopUpPresenter.prepareRequest(this.order.transactionId);
                    PaymentFunction paymentFunction = new PaymentFunction(this.walletTopUpPresenter, this.paymentMethod, 6);
                    observableMapO.getClass();
                    observableMapO = d_2.o(new ObservableMap(observableMapO, paymentFunction, 0));
                }
                break;
            default:
                if (!bool.booleanValue()) {
                    observableMapO = d_2.o(ImageSource.INSTANCE);
                } else {
                    observableMapO = this.walletTopUpPresenter.prepareRequest(this.order.transactionId);
                    PaymentFunction paymentFunction2 = new PaymentFunction(this.walletTopUpPresenter, this.paymentMethod, 5);
                    observableMapO.getClass();
                    observableMapO = d_2.o(new ObservableMap(observableMapO, paymentFunction2, 0));
                }
                break;
        }
        return observableMapO;
    }
}
