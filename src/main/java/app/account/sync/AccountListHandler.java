/*
 * Function applied to a server's account list response: it hands each account to an
 * AccountEventConsumer, which publishes it on the SessionModule stream for its payment type. It
 * holds the same twelve factories as the consumer and passes them through unchanged, so the two
 * constructors must stay in step.
 */
package app.account.sync;

import app.api.AccountListResponse;
import app.paygate.BillingPayGateFactory;
import app.paygate.CardPayGateFactory;
import app.paygate.DeferredPayGateFactory;
import app.paygate.ExtraPayGateFactory;
import app.paygate.InvoicePayGateFactory;
import app.paygate.PromoPayGateFactory;
import app.paygate.ReceiptPayGateFactory;
import app.paygate.RefundPayGateFactory;
import app.paygate.SplitPayGateFactory;
import app.paygate.TipPayGateFactory;
import app.paygate.VoucherPayGateFactory;
import app.paygate.WalletPayGateFactory;
import java.util.ArrayList;
import java.util.function.Function;

public final class AccountListHandler implements Function {
    public final CardPayGateFactory cardHandler;
    public final WalletPayGateFactory cashHandler;
    public final PromoPayGateFactory couponHandler;
    public final DeferredPayGateFactory digitalHandler;
    public final VoucherPayGateFactory otherHandler;
    public final ReceiptPayGateFactory walletHandler;
    public final RefundPayGateFactory fawryHandler;
    public final InvoicePayGateFactory bankTransferHandler;
    public final BillingPayGateFactory mobileHandler;
    public final ExtraPayGateFactory cryptoHandler;
    public final SplitPayGateFactory remittanceHandler;
    public final TipPayGateFactory voucherHandler;
    public final SessionModule owner;

    public AccountListHandler(SessionModule owner, ReceiptPayGateFactory walletHandler, CardPayGateFactory cardHandler,
            WalletPayGateFactory cashHandler, PromoPayGateFactory couponHandler, TipPayGateFactory voucherHandler,
            RefundPayGateFactory fawryHandler, InvoicePayGateFactory bankTransferHandler,
            BillingPayGateFactory mobileHandler, ExtraPayGateFactory cryptoHandler,
            DeferredPayGateFactory digitalHandler, SplitPayGateFactory remittanceHandler,
            VoucherPayGateFactory otherHandler) {
        this.owner = owner;
        this.walletHandler = walletHandler;
        this.cardHandler = cardHandler;
        this.cashHandler = cashHandler;
        this.couponHandler = couponHandler;
        this.voucherHandler = voucherHandler;
        this.fawryHandler = fawryHandler;
        this.bankTransferHandler = bankTransferHandler;
        this.mobileHandler = mobileHandler;
        this.cryptoHandler = cryptoHandler;
        this.digitalHandler = digitalHandler;
        this.remittanceHandler = remittanceHandler;
        this.otherHandler = otherHandler;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ArrayList arrayList = ((AccountListResponse) obj).accounts;
        if (arrayList != null) {
            // One consumer serves the whole list, so accounts are published in list order. An
            // empty list publishes nothing and logs nothing.
            arrayList.forEach(new AccountEventConsumer(this.owner, this.walletHandler, this.cardHandler, this.cashHandler, this.couponHandler, this.voucherHandler, this.fawryHandler, this.bankTransferHandler, this.mobileHandler, this.cryptoHandler, this.digitalHandler, this.remittanceHandler, this.otherHandler));
        } else {
            // Only a missing list reaches this log.
            SessionModule.LOGGER.info("There are not payment accounts.");
        }
        // Returns TRUE both with and without accounts, so callers cannot use the result to tell
        // the cases apart.
        return Boolean.TRUE;
    }
}
