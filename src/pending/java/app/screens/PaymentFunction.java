package app.screens;

import app.api.Provider;

import functions.Callback;

import payment.card.PaymentRecord;

/**
 * Every type passes the record and provider to handleTopUpResult. Only type 0 first stores the
 * record's token under PAYMENT_ORDER_ID.
 */
public final class PaymentFunction implements Callback {
    public final int type;
    public final WalletTopUpPresenter walletTopUpPresenter;
    public final Provider paymentMethod;

    public PaymentFunction(WalletTopUpPresenter walletTopUpPresenter, Provider provider, int i) {
        this.type = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
        this.paymentMethod = provider;
    }

    @Override
    public final Object apply(Object obj) {
        Object handleTopUpResult;
        switch (this.type) {
            case 0:
                PaymentRecord paymentRecord = (PaymentRecord) obj;
                WalletTopUpPresenter walletTopUpPresenter = this.walletTopUpPresenter;
                // toString is called on the token, so the token must be non-null here.
                walletTopUpPresenter.tracker.address.put("PAYMENT_ORDER_ID", paymentRecord.token.toString());
                return walletTopUpPresenter.handleTopUpResult(paymentRecord, this.paymentMethod);
            case 1:
                Provider provider = this.paymentMethod;
                PaymentRecord paymentRecord2 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord2, provider);
                return handleTopUpResult;
            case 2:
                Provider provider2 = this.paymentMethod;
                PaymentRecord paymentRecord3 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord3, provider2);
                return handleTopUpResult;
            case 3:
                Provider provider3 = this.paymentMethod;
                PaymentRecord paymentRecord4 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord4, provider3);
                return handleTopUpResult;
            case 4:
                Provider provider4 = this.paymentMethod;
                PaymentRecord paymentRecord5 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord5, provider4);
                return handleTopUpResult;
            case 5:
                Provider provider5 = this.paymentMethod;
                PaymentRecord paymentRecord6 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord6, provider5);
                return handleTopUpResult;
            // Types above 5, including the 6 used by PaymentCheckFunction, land here with the same
            // call.
            default:
                Provider provider6 = this.paymentMethod;
                PaymentRecord paymentRecord7 = (PaymentRecord) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord7, provider6);
                return handleTopUpResult;
        }
    }
}
