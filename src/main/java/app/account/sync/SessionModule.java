/*
 * Wires the payment-account session into the message bus. The constructor stores the bus and
 * twelve pay-gate factories, then registers one AccountListHandler for message 1110 and one
 * DispatchingConsumer for PAYMENT_ACCOUNT objects, and both hold this module. The ten Stream2
 * fields are created per instance, and the handler and consumer can reach them through the module
 * reference they receive.
 */
package app.account.sync;

import app.messages.HandlerRegistry;
import app.action.DispatchingConsumer;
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

import app.api.ObjectType;

import app.services.ServiceModule;

import app.streams.Stream2;

import logging.Logger2;

public final class SessionModule implements ServiceModule {
    /**
     * One logger shared by the class, created once when the class loads.
     */
    public static final Logger2 LOGGER = Logger2.forClass(SessionModule.class);
    /**
     * Field initializers run before the constructor body, so these streams already exist when the
     * handler and consumer below receive this module.
     */
    public final Stream2 sessionStarted = new Stream2();
    public final Stream2 sessionEnded = new Stream2();
    public final Stream2 tokenRefreshed = new Stream2();
    public final Stream2 profileUpdated = new Stream2();
    public final Stream2 paymentUpdated = new Stream2();
    public final Stream2 cardUpdated = new Stream2();
    public final Stream2 settingsUpdated = new Stream2();
    public final Stream2 historyUpdated = new Stream2();
    public final Stream2 reportUpdated = new Stream2();
    public final Stream2 notifyUpdated = new Stream2();
    public final HandlerRegistry bus;
    public final ReceiptPayGateFactory sessionStore;
    public final BillingPayGateFactory authService;
    public final InvoicePayGateFactory tokenStore;
    public final SplitPayGateFactory paymentStore;
    public final CardPayGateFactory cardStore;
    public final WalletPayGateFactory profileStore;
    public final PromoPayGateFactory settingsStore;
    public final DeferredPayGateFactory historyStore;
    public final TipPayGateFactory reportStore;
    public final RefundPayGateFactory notifyStore;
    public final VoucherPayGateFactory syncStore;
    public final ExtraPayGateFactory billingStore;

    public SessionModule(HandlerRegistry bus, ReceiptPayGateFactory sessionStore, BillingPayGateFactory authService, InvoicePayGateFactory tokenStore, SplitPayGateFactory paymentStore, CardPayGateFactory cardStore, WalletPayGateFactory profileStore, PromoPayGateFactory settingsStore, DeferredPayGateFactory historyStore, TipPayGateFactory reportStore, RefundPayGateFactory notifyStore, VoucherPayGateFactory syncStore, ExtraPayGateFactory billingStore) {
        this.bus = bus;
        this.sessionStore = sessionStore;
        this.authService = authService;
        this.tokenStore = tokenStore;
        this.paymentStore = paymentStore;
        this.cardStore = cardStore;
        this.profileStore = profileStore;
        this.settingsStore = settingsStore;
        this.historyStore = historyStore;
        this.reportStore = reportStore;
        this.notifyStore = notifyStore;
        this.syncStore = syncStore;
        this.billingStore = billingStore;
        // Registration comes last so that every final field is assigned before this module is
        // handed to the handler. The argument order follows AccountListHandler's parameters, not
        // the field order here: cardStore comes third and tokenStore eighth, for example. Any
        // reordering must match that constructor.
        bus.registerHandler(1110, new AccountListHandler(this, sessionStore, cardStore, profileStore, settingsStore, reportStore, notifyStore, tokenStore, authService, billingStore, historyStore, paymentStore, syncStore));
        DispatchingConsumer consumer = new DispatchingConsumer(this, 22);
        bus.addListener(ObjectType.PAYMENT_ACCOUNT, consumer);
    }
}
