// An uncalled method of TransitionHost; kept verbatim, out of the build. No Java or Kotlin file calls
// observeSelection (nor did the first commit's), and the PaymentFlowSupplier kind 9 it builds is already in
// PaymentFlowSupplierUnreachedCopies. It is TransitionHost's only use of app.presenters.WalletPresenter.
// observeWithDetails: only StopsPresenter (left out; built only by ViewTransitionFactory kind 2, which no file
// constructs) calls it; it builds PaymentFlowSupplier kind 7 (WaypointEditPresenter) and EtaStateFunctions kind 15.
package app.dispatch9;

import navigation.ObservableFactory;
import reactive.ActivityObservable;
import streams.FlatMappedStream;
import app.ui.suppliers.PaymentFlowSupplier;
import app.eta.state.EtaStateFunctions;
import app.api.Handler2;
import app.message.Address2;
import app.presenters.WalletPresenter;
import app.orderstate.OrderScreen;
import app.order3.CreateOrderStream;
import logging.Logger2;
import transforms.MappedStream;

final class TransitionHostUnreachedCopies {

    /**
     * Unlike observeItems, only a flat-map is applied here, with no map after it.
     */
    public final ActivityObservable observeSelection(WalletPresenter wallet, Address2 address, Handler2 handler) {
        PaymentFlowSupplier paymentFlowSupplier = new PaymentFlowSupplier(this, address, handler, 9);
        ActivityNavigationConsumer failureHandler = new ActivityNavigationConsumer(this, 12);
        ActivityObservable observable = ((ObservableFactory) factory).observe(wallet, paymentFlowSupplier, failureHandler);
        EtaStateFunctions etaState = new EtaStateFunctions(17);
        observable.getClass();
        return com.bumptech.glide.d_2.o(new FlatMappedStream(observable, etaState, 0));
    }

    /**
     * Only a map follows observe() here, with no flat-map step.
     */
    public final ActivityObservable observeWithDetails(OrderScreen screen, CreateOrderStream stream, Logger2 logger) {
        PaymentFlowSupplier paymentFlowSupplier = new PaymentFlowSupplier(this, stream, logger, 7);
        ActivityNavigationConsumer failureHandler = new ActivityNavigationConsumer(this, 2);
        ActivityObservable observable = ((ObservableFactory) factory).observe(screen, paymentFlowSupplier, failureHandler);
        EtaStateFunctions etaState = new EtaStateFunctions(15);
        observable.getClass();
        return com.bumptech.glide.d_2.o(new MappedStream(observable, etaState, 1));
    }
}
