/*
 * Builds a new SessionModule on every get from thirteen providers: the bus provider for the
 * HandlerRegistry and twelve factory providers. Each result is cast to the type the matching
 * constructor parameter expects. Nothing is cached, and the SessionModule constructor registers a
 * handler and a listener, so each get registers another set on the bus it receives.
 */
package app.account.sync;

import app.graph.LazyProvider;
import app.module.ProviderFactory;
import app.paygate.BillingPayGateFactory;
import app.paygate.CardPayGateFactory;
import app.paygate.DeferredPayGateFactory;
import app.paygate.ExtraPayGateFactory;
import app.paygate.InvoicePayGateFactory;
import app.paygate.PromoPayGateFactory;
import app.paygate.RefundPayGateFactory;
import app.paygate.ReceiptPayGateFactory;
import app.paygate.SplitPayGateFactory;
import app.paygate.TipPayGateFactory;
import app.paygate.VoucherPayGateFactory;
import app.paygate.WalletPayGateFactory;

import app.messages.HandlerRegistry;

import app.inject.Provider;

import app.inject.ProviderSupplier;

public final class SessionModuleProvider implements Provider {
    /**
     * Declared as ProviderSupplier, but the constructor's parameter is a LazyProvider, so only a
     * LazyProvider can be stored here.
     */
    public final ProviderSupplier busProvider;
    public final ProviderFactory receiptProvider;
    public final ProviderFactory billingProvider;
    public final ProviderFactory invoiceProvider;
    public final ProviderFactory splitProvider;
    public final ProviderFactory cardProvider;
    public final ProviderFactory walletProvider;
    public final ProviderFactory promoProvider;
    public final ProviderFactory deferredProvider;
    public final ProviderFactory tipProvider;
    public final ProviderFactory refundProvider;
    public final ProviderFactory voucherProvider;
    public final ProviderFactory extraProvider;

    public SessionModuleProvider(LazyProvider busProvider, ProviderFactory receiptProvider, ProviderFactory billingProvider, ProviderFactory invoiceProvider, ProviderFactory splitProvider, ProviderFactory cardProvider, ProviderFactory walletProvider, ProviderFactory promoProvider, ProviderFactory deferredProvider, ProviderFactory tipProvider, ProviderFactory refundProvider, ProviderFactory voucherProvider, ProviderFactory extraProvider) {
        this.busProvider = busProvider;
        this.receiptProvider = receiptProvider;
        this.billingProvider = billingProvider;
        this.invoiceProvider = invoiceProvider;
        this.splitProvider = splitProvider;
        this.cardProvider = cardProvider;
        this.walletProvider = walletProvider;
        this.promoProvider = promoProvider;
        this.deferredProvider = deferredProvider;
        this.tipProvider = tipProvider;
        this.refundProvider = refundProvider;
        this.voucherProvider = voucherProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object get() {
        // Providers map to module fields by position: receipt to sessionStore, billing to
        // authService, invoice to tokenStore, split to paymentStore, card to cardStore, wallet to
        // profileStore, promo to settingsStore, deferred to historyStore, tip to reportStore,
        // refund to notifyStore, voucher to syncStore and extra to billingStore. A provider that
        // yields the wrong type throws ClassCastException here.
        return new SessionModule((HandlerRegistry) this.busProvider.get(), (ReceiptPayGateFactory) this.receiptProvider.get(), (BillingPayGateFactory) this.billingProvider.get(), (InvoicePayGateFactory) this.invoiceProvider.get(), (SplitPayGateFactory) this.splitProvider.get(), (CardPayGateFactory) this.cardProvider.get(), (WalletPayGateFactory) this.walletProvider.get(), (PromoPayGateFactory) this.promoProvider.get(), (DeferredPayGateFactory) this.deferredProvider.get(), (TipPayGateFactory) this.tipProvider.get(), (RefundPayGateFactory) this.refundProvider.get(), (VoucherPayGateFactory) this.voucherProvider.get(), (ExtraPayGateFactory) this.extraProvider.get());
    }
}
