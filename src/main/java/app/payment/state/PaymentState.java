package app.payment.state;

import app.api.WalletInfo;

/** The payment side of the order being made: the wallet it would pay from (null when none). */
public final class PaymentState {
    public WalletInfo wallet;

    public PaymentState() {
    }

    public PaymentState(WalletInfo wallet) {
        this.wallet = wallet;
    }
}
