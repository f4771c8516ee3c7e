/*
 * Serves two roles. As a Callback, apply hands a TopUpResult to the presenter's handleTopUpResult
 * together with the stored provider. As a Predicate, test matches payment orders by transaction
 * id. Type 0 also records the transaction id under PAYMENT_ORDER_ID in the presenter's tracker
 * before delegating, and every other type only delegates. The single-argument constructor sets the
 * type to -1 and leaves the presenter and provider null, so instances built with it are for test
 * only.
 */
package app.screens;

import app.api.Provider;

import functions.Callback;

import app.billing.TopUpResult;

public final class PaymentFunction implements Callback, java.util.function.Predicate<Object> {
    public final int type;
    public final WalletTopUpPresenter walletTopUpPresenter;
    public final Provider paymentMethod;
    /** As the wallet store's filter (WalletTopUpPresenter.prepareRequest): the transaction whose order it passes. */
    public final app.message.Address2 transactionId;

    /**
     * Predicate form: apply would reach the default branch with a null presenter.
     */
    public PaymentFunction(app.message.Address2 transactionId) {
        this(null, null, -1, transactionId);
    }

    /** A top-up order of the wallet store passes when it is the transaction's. */
    @Override
    public final boolean test(Object order) {
        // A null order, or an order of another class, fails. Because Objects.equals is used, a
        // null transactionId matches an order whose token is null.
        return order instanceof app.api.PaymentOrder && java.util.Objects.equals(transactionId, ((app.api.PaymentOrder) order).token);
    }

    /**
     * Callback form: the transaction id stays null, so test passes only orders whose token is
     * null.
     */
    public PaymentFunction(WalletTopUpPresenter walletTopUpPresenter, Provider provider, int i) {
        this(walletTopUpPresenter, provider, i, null);
    }

    private PaymentFunction(WalletTopUpPresenter walletTopUpPresenter, Provider provider, int i, app.message.Address2 transactionId) {
        this.transactionId = transactionId;
        this.type = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
        this.paymentMethod = provider;
    }

    @Override
    public final Object apply(Object obj) {
        Object handleTopUpResult;
        switch (this.type) {
            case 0:
                TopUpResult paymentRecord = (TopUpResult) obj;
                WalletTopUpPresenter walletTopUpPresenter = this.walletTopUpPresenter;
                // The id is written to the tracker before the result is handled. toString throws
                // if the transaction id is null.
                walletTopUpPresenter.tracker.address.put("PAYMENT_ORDER_ID", paymentRecord.transactionId.toString());
                return walletTopUpPresenter.handleTopUpResult(paymentRecord, this.paymentMethod);
            case 1:
                Provider provider = this.paymentMethod;
                TopUpResult paymentRecord2 = (TopUpResult) obj;
                // Types 1 to 5 and the default branch all make the same call as this one.
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord2, provider);
                return handleTopUpResult;
            case 2:
                Provider provider2 = this.paymentMethod;
                TopUpResult paymentRecord3 = (TopUpResult) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord3, provider2);
                return handleTopUpResult;
            case 3:
                Provider provider3 = this.paymentMethod;
                TopUpResult paymentRecord4 = (TopUpResult) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord4, provider3);
                return handleTopUpResult;
            case 4:
                Provider provider4 = this.paymentMethod;
                TopUpResult paymentRecord5 = (TopUpResult) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord5, provider4);
                return handleTopUpResult;
            case 5:
                Provider provider5 = this.paymentMethod;
                TopUpResult paymentRecord6 = (TopUpResult) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord6, provider5);
                return handleTopUpResult;
            default:
                Provider provider6 = this.paymentMethod;
                TopUpResult paymentRecord7 = (TopUpResult) obj;
                handleTopUpResult = this.walletTopUpPresenter.handleTopUpResult(paymentRecord7, provider6);
                return handleTopUpResult;
        }
    }
}
