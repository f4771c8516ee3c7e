/*
 * Extends the main navigator with three flows that open a child screen through the observable
 * factory and reshape its result stream, plus launch, which delegates to request. Each flow runs
 * in the same order. It builds a supplier for the child controller and an error handler bound to
 * this host, and hands both, with the parent screen, to factory.observe. It then wraps the
 * returned observable in mapped or flat-mapped stages, each using an EtaStateFunctions built with
 * a numeric code. The constructor passes its three collaborators straight to the superclass.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.List;

import app.navigation.PassengerNavigator;
import navigation.ObservableFactory;
import transforms.MappedStream;
import reactive.ActivityObservable;
import streams.FlatMappedStream;
import app.ui.suppliers.PaymentFlowSupplier;
import app.orderstate.OrderScreen;
import app.order3.CreateOrderStream;
import logging.Logger2;
import app.eta.state.EtaStateFunctions;
import app.api.Handler2;
import app.message.Address2;
import app.presenters.MainScreenPresenter;
import app.presenters.WalletPresenter;
import app.callbacks.BaseHost;

public final class TransitionHost extends navigator.MainNavigator {
    public final ActivityObservable observeItems(MainScreenPresenter screen, List items) {
        SlideFadeFactory slideFadeFactory = new SlideFadeFactory(this, items, 5);
        ActivityNavigationConsumer errorHandler = new ActivityNavigationConsumer(this, 21);
        // The inherited factory field is cast to ObservableFactory; a factory of any other type
        // fails here with ClassCastException.
        ActivityObservable observable = ((ObservableFactory) factory).observe(screen, slideFadeFactory, errorHandler);
        EtaStateFunctions etaState = new EtaStateFunctions(11);
        // getClass throws NullPointerException if observe returned null, before the stream is
        // wrapped.
        observable.getClass();
        // Values pass through the flat-map stage first and the map stage second, so the map
        // function sees the flat-mapped values rather than the raw observable's.
        ActivityObservable flatMapped = com.bumptech.glide.d_2.o(new FlatMappedStream(observable, etaState, 0));
        EtaStateFunctions mapState = new EtaStateFunctions(24);
        flatMapped.getClass();
        return com.bumptech.glide.d_2.o(new MappedStream(flatMapped, mapState, 1));
    }

    public final ActivityObservable observeWithDetails(OrderScreen screen, CreateOrderStream stream, Logger2 logger) {
        PaymentFlowSupplier paymentFlowSupplier = new PaymentFlowSupplier(this, stream, logger, 7);
        CustomerScreenNavigator failureHandler = new CustomerScreenNavigator(this, 2);
        ActivityObservable observable = ((ObservableFactory) factory).observe(screen, paymentFlowSupplier, failureHandler);
        EtaStateFunctions etaState = new EtaStateFunctions(15);
        observable.getClass();
        // Unlike observeItems, this flow applies a single map stage.
        return com.bumptech.glide.d_2.o(new MappedStream(observable, etaState, 1));
    }

    public final ActivityObservable observeSelection(app.controller.ActivityBaseController wallet, Address2 address, Handler2 handler) {
        PaymentFlowSupplier paymentFlowSupplier = new PaymentFlowSupplier(this, address, handler, 9);
        CustomerScreenNavigator failureHandler = new CustomerScreenNavigator(this, 12);
        ActivityObservable observable = ((ObservableFactory) factory).observe(wallet, paymentFlowSupplier, failureHandler);
        EtaStateFunctions etaState = new EtaStateFunctions(17);
        observable.getClass();
        // This flow ends with one flat-map stage instead of a map stage.
        return com.bumptech.glide.d_2.o(new FlatMappedStream(observable, etaState, 0));
    }

    public TransitionHost(ObservableFactory observableFactory, ComponentHolder componentHolder, PassengerNavigator passengerNavigator) {
        super(observableFactory, componentHolder, passengerNavigator);
    }

    /** Opens a child screen for parent and completes when it closes: request, under the name the delivery page's opener calls. */
    public reactive.Completable launch(Object parent, Object childFactory, Object launcher) {
        return request(parent, childFactory, launcher);
    }
}
