/*
 * Connects stream callbacks to OrderStatusTracker: one class serves as Consumer, BiConsumer and
 * Predicate, and the kind picks what accept does. Kinds 6 and 7 apply an order's change or removal
 * to the tracker's list. Kinds 0, 1, 5, 8, 9 and the default first recompute the step, then run a
 * presenter action through runWhenReady only on step 1 (steps 1 or 2 for payments). Kind 2 clears
 * the orders, and kind 4 turns a closing OrderScreen's navigationAction into a step. The
 * two-argument accept and test ignore kind.
 */
package app.orderstate;

import app.api.OrderDetails;

import app.controller.Controller;

import functions.BiConsumer;
import functions.Consumer;
import functions.Predicate;

import app.order2.PassengerOrder;

import app.payment2.PaymentRequest;

import app.presenters.MainScreenPresenter;

import app.stream.DispatchRunnable;

import app.places.suggest.SavedPlace;

import app.sync.PreferenceStore;

import app.order.status.TripFragment;


import app.wrapper.AddressHolder;

public final class OrderEventHandler implements Consumer, BiConsumer, Predicate {
    public final int kind;
    public final OrderStatusTracker owner;

    public OrderEventHandler(OrderStatusTracker tracker, int i) {
        this.kind = i;
        this.owner = tracker;
    }

    @Override
    public final void accept(Object obj) {
            switch (kind) {
                case 6:
                    this.owner.onOrderUpdated(((PassengerOrder) obj));
                    return;
                case 7: {
                    PassengerOrder order = (PassengerOrder) obj;
                    OrderStatusTracker tracker = owner;

                    // Only a removal that actually happened forgets lastOrder (when it was this
                    // order) and recomputes the step. Removing an order the list does not hold
                    // changes nothing.
                    if (tracker.orders.remove(order)) {
                        if (order == tracker.lastOrder) {
                            tracker.lastOrder = null;
                        }
                        tracker.updateStep();
                    }
                    return;
                }

                case 0: {
                    OrderStatusTracker tracker = owner;
                    // updateStep runs first so the check sees the step for the current orders. The
                    // link only runs on step 1, for which createStepScreen opens no screen; on any
                    // other step it is dropped.
                    tracker.updateStep();

                    if (tracker.stepIndex == 1) {
                        MainScreenPresenter presenter = tracker.presenter;
                        // DeepLinkRunnable kind 1 takes the promo-code path; kind 9 below passes 0
                        // for the delivery path.
                        tracker.runWhenReady(new DeepLinkRunnable(presenter, ((String) obj), 1));
                    }

                    return;
                }

                case 8: {
                    OrderStatusTracker tracker = owner;
                    tracker.updateStep();

                    if (tracker.stepIndex == 1) {
                        MainScreenPresenter presenter = tracker.presenter;
                        // DispatchRunnable kind 3 receives the saved place. The step gate is the
                        // same as for deep links.
                        tracker.runWhenReady(new DispatchRunnable(3, presenter, ((SavedPlace) obj)));
                    }

                    return;
                }

                case 1: {
                    OrderStatusTracker tracker = owner;
                    tracker.updateStep();

                    if (tracker.stepIndex == 1) {
                        MainScreenPresenter presenter = tracker.presenter;
                        tracker.runWhenReady(new ContentLoader(presenter, 1));
                    }

                    return;
                }

                case 2: {
                    OrderStatusTracker tracker = owner;
                    // Clearing keeps lastOrder. updateStep then keeps the current step when that
                    // order is not idle, or moves to step 3 when it is idle, rather than returning
                    // to step 1.
                    tracker.orders.clear();
                    tracker.updateStep();
                    return;
                }

                case 5: {
                    OrderStatusTracker tracker = owner;
                    tracker.updateStep();

                    if (tracker.stepIndex == 1) {
                        MainScreenPresenter presenter = tracker.presenter;
                        // ContentLoader kind 0 starts the navigator observation once no child
                        // screen is open.
                        tracker.runWhenReady(new ContentLoader(presenter, 0));
                    }

                    return;
                }

                case 9: {
                    OrderStatusTracker tracker = owner;
                    tracker.updateStep();

                    if (tracker.stepIndex == 1) {
                        MainScreenPresenter presenter = tracker.presenter;
                        tracker.runWhenReady(new DeepLinkRunnable(presenter, ((String) obj), 0));
                    }

                    return;
                }

                case 4: {
                    OrderScreen screen = ((OrderScreen) obj);
                    NavigationAction action = screen.navigationAction;
                    OrderStatusTracker tracker = this.owner;

                    // A null action only recomputes the step. Otherwise the action sets the step
                    // directly, without updateStep, except for a recreated trip.
                    if (action != null) {
                        switch (action) {
                            case EXIT:
                                // Step 5 makes createStepScreen return null, so no step screen
                                // follows.
                                tracker.setStep(5);
                                return;
                            case RECREATE_ORDER:
                                // Step 1 is set first. For a TripFragment the step is then
                                // recomputed from the orders, and the recreated order goes to
                                // DispatchRunnable kind 2 only if the step is still 1.
                                tracker.setStep(1);

                                if (!(screen instanceof TripFragment)) {
                                    return;
                                }

                                OrderDetails details = ((TripFragment) screen).recreatedOrder;

                                tracker.updateStep();

                                if (tracker.stepIndex == 1) {
                                    MainScreenPresenter presenter = tracker.presenter;
                                    tracker.runWhenReady(new DispatchRunnable(2, presenter, details));
                                }
                                return;

                            case NONE:
                            case BACK:
                            case PICKUP_LOCATION:
                                tracker.setStep(1);
                                return;

                            default:
                                return;
                        }
                    }

                    tracker.updateStep();
                    return;
                }

                default: {
                    PaymentRequest request = (PaymentRequest) obj;
                    OrderStatusTracker tracker = this.owner;
                    AddressHolder preferences = tracker.preferences;
                    String reference = request.reference;
                    PreferenceStore store = preferences.address;
                    String savedKey = store.getString("PAYMENT_ORDER_KEY", null);

                    if (savedKey != null && reference.equals(savedKey)) {
                        store.getString("PAYMENT_ORDER_ID", null);
                    }

                    // The action receives a new PaymentRequest built from the same four fields,
                    // not the object that arrived.
                    PaymentRequest copy = new PaymentRequest(request.id,
                            request.amount,
                            request.description,
                            request.reference);

                    tracker.updateStep();

                    int step = tracker.stepIndex;
                    // Unlike the other handlers, payments are also dispatched on step 2, while the
                    // TripFragment step screen is shown.
                    if (step == 1 || step == 2) {
                        MainScreenPresenter presenter = tracker.presenter;
                        tracker.runWhenReady(new DispatchRunnable(4, presenter, copy));
                    }
                    return;
                }
            }
        }

    @Override
    public final void accept(Object obj, Object obj2) {
            // Both arguments are ignored. If createStepScreen has made a screen, its layout
            // direction is stored as the pending request.
            OrderStatusTracker tracker = owner;
            Controller controller = tracker.owner;

            if (controller != null) {
                tracker.pendingRequest = controller.getLayoutDirection();
            }
        }

    @Override
    public final boolean test(Object obj) {
            // Passes while a PAYMENT_ORDER_ID is stored in the preferences; the argument is
            // ignored.
            return owner.preferences.address.getString("PAYMENT_ORDER_ID", null) != null;
        }
}
