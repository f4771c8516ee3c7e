/*
 * Drives a payment-selection screen for a PassengerOrder. On subscription it loads the order's
 * allowed account types and the current selection together and renders them as payment rows,
 * rendering again on card-store changes when credit cards are allowed. On user actions it records
 * the chosen RouteEntry into the checkout repository state and closes. bindDetails must run before
 * subscribeToEvents and onEvent, because it supplies checkoutData, interactor and
 * paymentMethodsManager, which those methods dereference. Row building and handling of the
 * add-card result are delegated to PaymentListCallback instances, told apart by their kind
 * argument.
 */
package app.payment.select;

import app.api.AccountType;
import app.api.PaymentMethod2;
import app.browser.RouteEntry;
import app.di.AppComponent2;
import app.event.PaymentMethodAction;
import app.event.PaymentMethodEvent;
import app.order2.PassengerOrder;
import app.orderstate.OrderScreen;
import app.tasks.ComponentHolder;
import app.threeds2.BinaryFactoryFunction;
import app.ui.model.ScreenState;
import changes.ChangeInfoBuilder;
import checkout.CheckoutData;
import checks.ObjectChecks;
import app.util3.CollectionUtils;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.action.ActionEvent;
import action.ActionPayload;
import navigation.ObservableFactory;
import app.dispatch9.ChangeTransitionFactory;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.TransitionHost;
import observers.CallbackObserver;
import changes.ChangeInfo;
import app.callbacks.ValidationService;
import reactive.Observable;
import reactive.Single;
import app.rx.RxSchedulers;
import singleops.FlatMapOp;

import java.util.ArrayList;

public final class CardSelectionPresenter extends OrderScreen {
    /**
     * Cards read from the order once at construction; PaymentListCallback matches card-store
     * groups against this list, and a null value yields no card rows at all.
     */
    public final ArrayList cardList;
    public final PassengerOrder configuration;
    public CheckoutData checkoutData;
    public TransitionHost interactor;
    public ValidationService paymentMethodsManager;
    /**
     * Last chosen entry; every selection path writes it here and into
     * checkoutData.repository.state before finishing.
     */
    public RouteEntry selectedPayment;

    public CardSelectionPresenter(final ComponentHolder holder, final PassengerOrder configuration) {
        super(holder);
        this.configuration = configuration;
        this.cardList = configuration.getVehicleList();
        this.argumentFactory = new BinaryFactoryFunction(20);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        Boolean isNonEmpty = CollectionUtils.isNonEmpty(this.cardList);
        this.emitIntentWithData(ScreenState.ALLOW_ADD_CARD, isNonEmpty);
        final CheckoutData checkoutData = this.checkoutData;
        final PassengerOrder args = this.configuration;
        // Nothing renders until both loads succeed; CombinedPaymentMapper pairs the type list and
        // the current entry into one RouteSummary.
        final Single combined = Single.zip(checkoutData.loadAccountTypes(args), this.checkoutData.loadRouteEntry(args), new CombinedPaymentMapper());
        final PaymentListCallback callback = new PaymentListCallback(this, 0);
        // Callback kind 0 turns each summary into a stream: the summary itself, then further
        // values paired with card-store emissions when credit cards are allowed.
        final Observable obs = com.bumptech.glide.d_2.p(new FlatMapOp(2, combined, callback));
        final PaymentListCallback paymentListCallback = new PaymentListCallback(this, 1);
        final ErrorConsumer errorConsumer = RxSchedulers.errorConsumer;
        // Kind 1 renders every emitted summary as SHOW_PAYMENTS; failures go to the shared error
        // consumer.
        final CallbackObserver observer = new CallbackObserver(paymentListCallback, errorConsumer);
        obs.subscribe(observer);
        final Disposable[] disposables = {observer};
        this.subscriptions.add(disposables);
    }

    @Override
    public final void bindDetails(final AppComponent2 component) {
        this.rootPresenter = component.createProfileScreen();
        final TransitionHost transitionHost = component.registry.navigator();
        ObjectChecks.checkNotNull(transitionHost);
        this.interactor = transitionHost;
        this.paymentMethodsManager = component.appComponentGraph.createEventSink();
        this.checkoutData = component.checkoutData;
    }

    @Override
    public final void onEvent(final ActionEvent actionEvent) {
        final ActionPayload payload = (PaymentMethodEvent) actionEvent;
        final Enum kind = payload.kind;
        final Object value = payload.value;
        // Ordinals 0 and 1 both close the screen without changing the selection; ordinal 4 has no
        // case and is ignored here.
        switch (((PaymentMethodAction) kind).ordinal()) {
            case 0:
            case 1:
                this.finish2();
                break;
            case 2:
                final PassengerOrder order = this.configuration;
                final TransitionHost interactor = this.interactor;
                final app.change.ChangeInfo changeInfo = ChangeInfoBuilder.fromOrder(order);
                // Opens the add-card flow, seeded with change info built from the order; its
                // result reaches PaymentListCallback kind 2, which selects the new card unless it
                // is still pending.
                final ChangeTransitionFactory changeTransitionFactory = new ChangeTransitionFactory(interactor, changeInfo, 2);
                final CustomerScreenNavigatorAlt customerScreenNavigatorAlt = new CustomerScreenNavigatorAlt(interactor, 15);
                final Disposable[] disposables = {((ObservableFactory) interactor.factory).open(this, changeTransitionFactory, customerScreenNavigatorAlt).subscribe(new PaymentListCallback(this, 2), RxSchedulers.errorConsumer, RxSchedulers.emptyAction)};
                this.subscriptions.add(disposables);
                break;
            case 3:
                // The event value is a card label; findCard looks it up in the list returned by
                // getVehicleList(), and the result, possibly null, becomes the card of a
                // credit-card entry.
                this.selectedPayment = new RouteEntry(AccountType.CREDIT_CARD, this.paymentMethodsManager.findCard((String) value, this.configuration.getVehicleList()));
                this.checkoutData.repository.state.selectedPayment = this.selectedPayment;
                this.finish2();
                break;
            case 5:
                // Non-card methods carry no card, so the entry's second field is null.
                this.selectedPayment = new RouteEntry(((PaymentMethod2) value).paymentMethodType, null);
                this.checkoutData.repository.state.selectedPayment = this.selectedPayment;
                this.finish2();
                break;
        }
    }
}
