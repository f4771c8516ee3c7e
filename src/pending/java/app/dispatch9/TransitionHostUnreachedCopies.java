// An uncalled method of TransitionHost; kept verbatim, out of the build. No Java or Kotlin file calls
// observeSelection (nor did the first commit's), and the PaymentFlowSupplier kind 9 it builds is already in
// PaymentFlowSupplierUnreachedCopies. It is TransitionHost's only use of app.presenters.WalletPresenter.
package app.dispatch9;

import navigation.ObservableFactory;
import reactive.ActivityObservable;
import streams.FlatMappedStream;
import app.ui.suppliers.PaymentFlowSupplier;
import app.eta.state.EtaStateFunctions;
import app.api.Handler2;
import app.message.Address2;
import app.presenters.WalletPresenter;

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
}
