/*
 * Keeps the main screen's step in line with the session's passenger orders. start replays the
 * current orders and subscribes to changes through OrderEventHandler. onOrderUpdated keeps the
 * sorted orders list, and updateStep picks a step from its first order, or from lastOrder when the
 * list is empty. setStep and the handlers' presenter actions go through runWhenReady, which
 * cancels any open child controller and waits for it to finish. createStepScreen builds the screen
 * for steps 2 to 4 and keeps it in owner, which the two-argument OrderEventHandler reads.
 */
package app.orderstate;

import app.analytics.Analytics;

import app.api.OrderRequest;
import app.api.TripState;

import app.checks.Checks;

import app.util3.CollectionUtils;

import comparators.OrderComparator;

import app.completable.CompletableOp;

import app.controller.Controller;

import app.tasks3.DeferredAction;

import app.delegate.DelegatingHandler;

import app.di.AppComponent;
import app.di.AppComponent2;

import app.tasks4.DispatchTask;

import app.reactive.DisposableBag;

import app.errors.ErrorHandler;

import extractors.LongExtractor;

import java.util.ArrayList;
import java.util.Collections;

import app.location.LocationHandler;

import logging.Logger2;

import observers.CallbackObserver;

import app.order2.PassengerOrder;

import app.presenters.MainScreenPresenter;

import reactive.Completable;
import reactive.Observable;

import scheduling.Scheduler;

import app.rx.RxSchedulers;

import app.stream.ActionDispatcher;

import subjects.Subject;

import app.sync.PreferenceStore;

import app.transition.TransitionType;

import app.text.TransportTypes;

import app.wrapper.AddressHolder;

public final class OrderStatusTracker {
    public static final OrderComparator ORDER_COMPARATOR = new OrderComparator(14);
    /**
     * The order the step is about. It stays after the list empties so updateStep can still decide
     * from it. It is cleared once the order has a driver session, when it is removed, or when a
     * started prepaid order returns to step 1.
     */
    public PassengerOrder lastOrder;
    /**
     * Steps 2, 3 and 4 build TripFragment, SosPaymentPresenter and TripCompletePresenter; 1 and 5
     * build none. The field starts at 0, so the first setStep with any of these values always
     * runs.
     */
    public int stepIndex;
    public TransitionType pendingRequest;
    public OrderScreen owner;
    /**
     * False until start. Before then onOrderUpdated neither logs status analytics nor recomputes
     * the step.
     */
    public boolean tracking;
    public TripState lastStatus;
    public final ArrayList orders = new ArrayList();
    public final Logger2 logger = Logger2.forClass(OrderStatusTracker.class);
    public final DisposableBag disposables = new DisposableBag(1);
    public final MainScreenPresenter presenter;
    public final LocationHandler locationHandler;
    public final AddressHolder preferences;
    public final DelegatingHandler storage;

    public final void onOrderUpdated(PassengerOrder order) {
        TripState state = order.getOrderStatus();

        // A status is logged only when it differs from lastStatus, one field shared by all orders,
        // and the order is in progress or riding. lastStatus changes only here.
        if (tracking && state != lastStatus && (TransportTypes.IN_PROGRESS_STATES.contains(state) || TransportTypes.RIDE_STATES.contains(state))) {
            if (state != null) {
                switch (state.ordinal()) {
                    case 20:
                        Analytics.logEventName("Order_Status_Started");
                        break;
                    case 21:
                        Analytics.logEventName("Order_Status_Arrived");
                        break;
                    case 24:
                        Analytics.logEventName("Order_Status_Transferring");
                        break;
                    case 25:
                        Analytics.logEventName("Order_Status_ReviewSummary");
                        break;
                    case 26:
                        Analytics.logEventName("Order_Status_Payment");
                        break;
                    case 27:
                        Analytics.logEventName("Order_Status_FinishedPaid");
                        break;
                    case 28:
                        Analytics.logEventName("Order_Status_FinishedUnPaid");
                        break;
                    default:
                        break;
                }
            }
            lastStatus = state;
        }
        // An active order, or a finished one that has a start time, leaves the list. An
        // in-progress order, or a riding one without a driver session yet, joins it once, since
        // the contains check prevents duplicates. Every other order leaves it.
        if (TransportTypes.ACTIVE_STATES.contains(state) || (order.hasStartTime() && TransportTypes.FINISHED_STATES.contains(state))) {
            orders.remove(order);
        } else if (TransportTypes.IN_PROGRESS_STATES.contains(state) || (TransportTypes.RIDE_STATES.contains(order.getOrderStatus()) && ((OrderRequest) order.message).driverSession == null)) {
            ArrayList list = orders;
            if (!list.contains(order)) {
                list.add(order);
            }
        } else {
            orders.remove(order);
        }
        // Sorting keeps the list in ORDER_COMPARATOR order, so firstOrNull in updateStep takes the
        // order it ranks first.
        Collections.sort(orders, ORDER_COMPARATOR);
        // Once this order has a driver session it no longer holds the step.
        if (order == lastOrder && ((OrderRequest) order.message).driverSession != null) {
            lastOrder = null;
        }
        if (tracking) {
            updateStep();
        }
    }

    // Runs at once when no child controller is open, otherwise after that child finishes.
    public final void runWhenReady(Runnable runnable) {
        Controller host = presenter;
        Controller child = host.childController.findChild(host);

        if (child == null) {
            runnable.run();
        } else {
            // The subscription to the child's finishSubject is made before child.cancel(), so it
            // is in place when the cancel takes effect. The runnable then runs through
            // DeferredAction with RxSchedulers.mainThread. The observer is kept in disposables.
            v60.f_2 finishSubject = child.finishSubject;
            ErrorHandler errorHandler = RxSchedulers.errorHandler;
            finishSubject.getClass();
            Observable observable = com.bumptech.glide.d_2.o(new LongExtractor(finishSubject, errorHandler, 1));
            ActionDispatcher dispatcher = new ActionDispatcher(20);
            observable.getClass();
            Completable completable = com.bumptech.glide.d_2.n(new CompletableOp(5, observable, dispatcher));
            DeferredAction action = new DeferredAction(runnable, 19);
            ErrorHandler scheduler = RxSchedulers.mainThread;
            completable.getClass();
            CallbackObserver observer = new CallbackObserver(0, scheduler, action);
            completable.subscribe(observer);
            disposables.add(observer);
            child.cancel();
        }
    }

    public final void setStep(int i) {
        int current = this.stepIndex;
        if (current != i) {
            this.stepIndex = i;
            // stepIndex changes at once, but DispatchTask kind 9, which acts on the new step,
            // waits until any open child controller has finished.
            DispatchTask task = new DispatchTask(this, 9);
            runWhenReady(task);
        }
    }

    public final void updateStep() {
        // Examples: an empty list with no lastOrder gives step 1. An empty list with an idle
        // lastOrder gives step 3. An empty list with a lastOrder in any other state leaves the
        // step unchanged.
        PassengerOrder order = (PassengerOrder) CollectionUtils.firstOrNull(orders);

        if (order == null) {
            PassengerOrder lastOrder = this.lastOrder;

            if (lastOrder != null) {
                TripState status = lastOrder.getOrderStatus();
                if (!TransportTypes.IDLE_STATES.contains(status)) {
                    return;
                }
                if (stepIndex == 3) {
                    return;
                }
                setStep(3);
                return;
            }
            setStep(1);
            return;
        }

        // From here lastOrder follows the first listed order, which createStepScreen passes to the
        // screen it builds.
        lastOrder = order;

        TripState status = order.getOrderStatus();

        // A prepaid order that has a start time sends the step back to 1 and is forgotten.
        if (TransportTypes.PREPAID_STATES.contains(status) && lastOrder.hasStartTime()) {
            setStep(1);
            lastOrder = null;
            return;
        }

        if (TransportTypes.PAYMENT_STATES.contains(status)) {
            // Status PAYMENT gives step 3; every other payment state gives step 2.
            if (status == TripState.PAYMENT) {
                setStep(3);
                return;
            }
            setStep(2);
            return;
        }

        if (TransportTypes.FINISHED_STATES.contains(status)) {
            setStep(2);
            return;
        }

        if (TransportTypes.RIDE_STATES.contains(status)) {
            setStep(4);
            return;
        }

        // A status in none of the checked sets leaves the step unchanged.
        if (!TransportTypes.IDLE_STATES.contains(status)) {
            return;
        }

        setStep(3);
    }

    /**
     * Follows the session's orders: those it holds now, then every change (kind 6) and every order
     * that is gone (kind 7), on the main thread; from then on each change recomputes the step.
     */
    public final void start() {
        app.messages.SessionController session = storage.session();
        // tracking is set first, so replaying each existing order already logs and recomputes the
        // step. The final updateStep covers a session with no orders, which gives step 1.
        tracking = true;
        for (Object entry : session.containersA) {
            PassengerOrder order = (PassengerOrder) entry;
            // Orders without a message are skipped; onOrderUpdated can read the message's
            // driverSession.
            if (order.message != null) {
                onOrderUpdated(order);
            }
        }
        disposables.add(session.completeSubject.observeOn(RxSchedulers.MAIN).subscribe(new OrderEventHandler(this, 6)),
                session.errorSubject.observeOn(RxSchedulers.MAIN).subscribe(new OrderEventHandler(this, 7)));
        updateStep();
    }

    /**
     * The screen the step shows over the main screen, as a child of the presenter (SwitchConsumer 15
     * opens its activity): the trip screen of the last order for step 2, its total for step 3, its
     * rating for step 4; steps 1 and 5 show none.
     */
    public final Controller createStepScreen() {
        if (stepIndex == 2) {
            // owner keeps the screen built here. For any other step, owner keeps its previous
            // value while null is returned.
            owner = new app.order.status.TripFragment(presenter.context, lastOrder);
        } else if (stepIndex == 3) {
            owner = new app.presenters.SosPaymentPresenter(presenter.context, lastOrder);
        } else if (stepIndex == 4) {
            owner = new app.presenters.TripCompletePresenter(presenter.context, lastOrder);
        } else {
            return null;
        }
        return owner;
    }

    /**
     * Resolves the location handler, the preference store (wrapped in an AddressHolder) and the
     * delegating handler from the component's tripRepository once, at construction.
     */
    public OrderStatusTracker(MainScreenPresenter presenter, AppComponent component) {
        this.presenter = presenter;
        AppComponent2 subcomponent = component.tripRepository;
        locationHandler = (LocationHandler) subcomponent.repositoryProvider.get();
        PreferenceStore store = subcomponent.serviceComponent.getPreferenceManager();
        Checks.requireNonNull(store);
        this.preferences = new AddressHolder(store);
        this.storage = subcomponent.delegatingHandler();
    }
}
