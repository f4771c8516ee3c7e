/*
 * Routes one payment account from the server to the SessionModule stream that matches its payment
 * type. The ordinal of paymentType picks one of twelve factories, that factory builds the object
 * for the account, and the result is pushed on a stream. Several types share a stream: the card
 * and cash factories both feed cardUpdated, and the bank transfer, mobile and crypto factories all
 * feed tokenRefreshed. AccountListHandler creates one instance per response and applies it to each
 * account in turn.
 */
package app.account.sync;

import app.account.model.FawryAccountMessage;
import app.api.ApiPaymentAccount;
import app.api.Handler2;
import app.fragment2.ArgumentFragment;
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
import app.ride.RideFragment;
import app.screen.args.ScreenArgs;
import app.ui.fragment.WrappedFragment;
import app.ui.list.ItemsFragment;
import app.ui2.PayGateFragment;
import java.util.function.Consumer;
import payment.card.CardInfo;
import app.streams.Stream2;
import ui.MessageFragment;

public final class AccountEventConsumer implements Consumer {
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

    /**
     * Each factory is stored once and reused for every account this instance handles.
     */
    public AccountEventConsumer(SessionModule owner, ReceiptPayGateFactory walletHandler, CardPayGateFactory cardHandler,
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

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ApiPaymentAccount apiPaymentAccount = (ApiPaymentAccount) obj;
        SessionModule sessionModule = this.owner;
        Stream2 stream2 = sessionModule.cardUpdated;
        Stream2 stream22 = sessionModule.tokenRefreshed;
        Handler2 handler2 = apiPaymentAccount.paymentType;
        // An account with no payment type is skipped without a log, unlike an unknown type, which
        // is logged below.
        if (handler2 != null) {
            // Cases follow the declaration order of Handler2's constants, so adding or reordering
            // a constant changes the routing.
            switch (handler2.ordinal()) {
                case 0:
                    // Each cast assumes the factory returns that stream's type; any other type
                    // fails with a ClassCastException.
                    sessionModule.sessionStarted.onNext((CardInfo) this.walletHandler.createFragment(apiPaymentAccount));
                    return;
                case 1:
                    stream2.onNext((ItemsFragment) this.cardHandler.createFragment(apiPaymentAccount));
                    return;
                case 2:
                    sessionModule.settingsUpdated.onNext((RideFragment) this.couponHandler.createFragment(apiPaymentAccount));
                    return;
                case 3:
                    sessionModule.reportUpdated.onNext((PayGateFragment) this.voucherHandler.createFragment(apiPaymentAccount));
                    return;
                case 4:
                    // Ordinals 4, 6 and 11 all publish ScreenArgs on tokenRefreshed, so the stream
                    // alone does not show which factory built an item.
                    stream22.onNext((ScreenArgs) this.bankTransferHandler.createFragment(apiPaymentAccount));
                    return;
                case 5:
                    stream2.onNext((ItemsFragment) this.cashHandler.createFragment(apiPaymentAccount));
                    return;
                case 6:
                    stream22.onNext((ScreenArgs) this.mobileHandler.createFragment(apiPaymentAccount));
                    return;
                case 7:
                    sessionModule.historyUpdated.onNext((WrappedFragment) this.digitalHandler.createFragment(apiPaymentAccount));
                    return;
                case 8:
                    sessionModule.sessionEnded.onNext((MessageFragment) this.remittanceHandler.createFragment(apiPaymentAccount));
                    return;
                case 9:
                    sessionModule.notifyUpdated.onNext((ArgumentFragment) this.fawryHandler.createFragment(apiPaymentAccount));
                    return;
                case 10:
                    sessionModule.profileUpdated.onNext((FawryAccountMessage) this.otherHandler.createFragment(apiPaymentAccount));
                    return;
                case 11:
                    stream22.onNext((ScreenArgs) this.cryptoHandler.createFragment(apiPaymentAccount));
                    return;
                default:
                    // Ordinals past 11 reach here and are logged together with the whole account.
                    SessionModule.LOGGER.warn("Received not supported payment account {}", apiPaymentAccount);
                    return;
            }
        }
    }
}
