/*
 * Each instance serves one stream of a RideOrderPresenter. accept handles kinds 0, 2, 4 to 6 and 8
 * to 17, with a default that stores the pickup time, and apply_2 handles kinds 1 and 3, with a
 * default for added cards. The handlers write results into the presenter's state and then call its
 * update or emit methods. That state covers selection entries, per-class price, fee and ETA maps,
 * service classes, waypoint limits, payment selection and draft fields. Some kinds chain to
 * others: kind 5 subscribes a kind 8 handler, and kind 12 attaches a kind 0 handler to time
 * changes.
 */
package app.presenters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.analytics.Analytics;
import app.api.PaymentMethodInfo;
import app.api.PaymentType;
import api.FieldVisibility;
import app.api.VoucherInfo;
import app.api.WalletInfo;
import app.api.WalletTripAvailabilityParams;
import app.browser.FareEstimate;
import app.browser.RouteEntry;
import app.cards.CardFactory;
import navigation.ObservableFactory;
import app.errors.ErrorUtils;
import app.estimates.EstimateMapper;
import app.fares.FareDetails;
import app.sync.ItemFilterPredicate;
import app.ui.suppliers.PaymentFlowSupplier;
import app.lookup.MapLookup;
import app.media.ServiceAttribute;
import app.message.FareNote;
import app.message.Point2;
import app.callbacks.OptionMapper;
import app.order.draft.OrderDraft;
import app.api.OrderSettings;
import payment.card.CardInfo;
import app.profile.RideOrderPresenter;
import app.quotes.ClassPrice;
import app.quotes.PriceQuotes;
import app.waypoints.Waypoints;
import app.rxutil.RxValues;
import app.selection.SelectionState;
import app.services.ServiceKeyLambda;
import app.serviceclass.ServiceClass;
import app.pickup.PickupTimeContext;
import app.pickup.PickupTimeValidator;
import app.tuple.ValueTriple;
import app.ui.model.OrderCommand;
import app.ui.model.PaymentTypeInfo;
import app.ui.model.PickupTimeOption;
import app.ui.model.ServiceClassState;
import app.ui3.FareInfo;
import app.order.util.OrderDrafts;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import app.util.Converters;
import app.vouchers.TopUpVoucher;
import app.vouchers.Voucher;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.walletflow.WalletResultMapper;
import app.dispatch9.TransitionHost;
import app.mapper2.ValueMapper;

// Callbacks of the ride order presenter's streams; the kind selects which one.
public final class WalletStateHandler implements z50.f_2, z50.i_2 {
    public final int kind;
    public final RideOrderPresenter presenter;

    public WalletStateHandler(RideOrderPresenter instance, int kind) {
        this.kind = kind;
        this.presenter = instance;
    }

    @Override
    public void accept(Object t) {
        RideOrderPresenter presenter = this.presenter;

        switch (kind) {
            case 0: {
                // t is a MapEntry whose key is the chosen voucher; with no voucher, null is passed
                // on as the amount.
                Voucher voucher = (TopUpVoucher) ((MapEntry) t).key;
                Long value = null;
                if (voucher != null) {
                    value = ((VoucherInfo) voucher.details).amount;
                }
                presenter.setVoucherAmount(value);
                break;
            }

            case 2:
            // The entries are cached here so that kinds 3 and 5 can later filter them.
            presenter.selectionState.entries = ((WalletInfo) t).entries;
            break;

            case 4:
            presenter.emitIntentWithData(OrderCommand.SHOW_PROGRESS, Boolean.TRUE);
            break;

            case 5: {
                List methods = (List) t;
                OrderDraft data = presenter.draft;

                // A non-empty list of allowed methods lets the order go ahead: the methods are
                // stored in the draft and the router opens.
                if (!methods.isEmpty()) {
                    data.paymentMethods.set(methods);
                    presenter.router.open();
                } else {
                    Analytics.logEvent("Wallet_NotEnoughFunds");
                    TransitionHost pay = presenter.rideInteractor;
                    Collection entries = (List) presenter.selectionState.entries;
                    // The insufficient-funds path looks for the cheapest matching entry. Entries
                    // must pass both filters, the minimum by ValueMapper(1) is taken and then
                    // mapped by ValueMapper(2). With no entries, or none passing, null is passed
                    // on.
                    Object cheapest = entries != null
                            ? entries.stream().filter(new ItemFilterPredicate(26)).filter(new ItemFilterPredicate(27))
                                    .min(Comparator.comparing(new ValueMapper(1))).map(new ValueMapper(2)).orElse(null)
                            : null;

                    PaymentFlowSupplier action = new PaymentFlowSupplier(pay, data, cheapest, 11);
                    CustomerScreenNavigatorAlt step = new CustomerScreenNavigatorAlt(pay, 14);
                    w50.g_2 dialogResult = ((ObservableFactory) pay.factory).run(presenter, action, step);
                    // The flow's result goes through WalletResultMapper(1) into a kind 8 handler,
                    // which proceeds to the order on true; the subscription is kept in the
                    // presenter's subscriptions.
                    presenter.subscriptions.c(new x50.Disposable[] {
                            com.bumptech.glide.d_2.o(
                                    new d60.b_2(
                                        dialogResult,
                                        new WalletResultMapper(1),
                                        0
                                    )
                            ).o(
                                new WalletStateHandler(presenter, 8),
                                b60.f_2.e,
                                b60.f_2.c
                            )
                    });
                }
                break;
            }

            case 6: {
                Throwable error = (Throwable) t;
                // Expected errors are only logged as warnings; any other error is logged as an
                // error and also emits the wallet balance validation error command.
                if (!ErrorUtils.isExpected(error)) {
                    presenter.log.errorWithCause("Error on wallet balance validation.", error);
                    presenter.emitIntent(
                            OrderCommand.SHOW_WALLET_BALANCE_VALIDATION_ERROR
                    );
                } else {
                    presenter.log.warnWithCause("Error on wallet balance validation.", error);
                }
                break;
            }

            case 8:
            // Only true continues to the order; false does nothing.
            if ((Boolean) t) presenter.proceedToOrder();
            break;

            case 9: {
                // t carries the latest quotes, the set of active services and the estimate results
                // together.
                ValueTriple collected = (ValueTriple) t;

                Optional quotes = (Optional) collected.first;
                Set active = (Set) collected.second;
                Collection results = (Collection) collected.third;

                // Both maps are cleared first, so a class missing from this round keeps no state
                // from an earlier one.
                HashMap serviceClassStates = presenter.surgeByClass;
                serviceClassStates.clear();
                HashMap priceAttributes = presenter.feesByClass;
                priceAttributes.clear();

                if (quotes.isPresent()) {
                    // Estimates are keyed by EstimateMapper(19), with values from
                    // EstimateMapper(20); Collectors.toMap throws IllegalStateException if two
                    // results share a key.
                    Map map = (Map) results.stream().collect(
                            Collectors.toMap(
                                    new EstimateMapper(19),
                                    new EstimateMapper(20)
                            )
                    );

                    HashMap attrs = ((PriceQuotes) quotes.get()).forServices(active);

                    List activeSnapshot =
                            presenter.serviceClasses == null
                                    ? Collections.EMPTY_LIST
                                    : presenter.serviceClasses;

                    // A class with no price in attrs gets no state or fee entry at all. For
                    // example, with classes A and B but a price only for A, surgeByClass ends up
                    // holding only A.
                    for (Object item : activeSnapshot) {
                        MapEntry entryVal = (MapEntry) item;
                        ServiceClass serviceClass = (ServiceClass) entryVal.key;

                        ClassPrice price = (ClassPrice) attrs.get(serviceClass);
                        if (price != null) {
                            FareDetails fareDetails;
                            FareEstimate estimate;

                            // Fare details need both a secondary amount and an estimate found
                            // under the price's estimate id; otherwise they stay null.
                            if (
                                        price.secondaryAmount != null &&
                                        (estimate = (FareEstimate) map.get(price.estimateId)) != null
                            ) {
                                fareDetails = new FareDetails(
                                        estimate.baseAmount,
                                        estimate.multiplier,
                                        estimate.totalAmount,
                                        price.urgent
                                );
                            } else {
                                fareDetails = null;
                            }

                            serviceClassStates.put(serviceClass, new ServiceClassState(
                                    price.priceType,
                                    price.amount,
                                    price.secondaryAmount,
                                    fareDetails,
                                    price.highDemand,
                                    false
                            ));
                            FareNote fare = price.fare;
                            // A null fare is stored as a null value, so the class is still a key
                            // of feesByClass.
                            priceAttributes.put(serviceClass, fare != null ? new FareInfo(fare) : null);
                        }
                    }
                } else {
                    // Without quotes, every known class gets an all-null state whose last flag is
                    // true, unlike the false flag set from a quote.
                    List tiers =
                            presenter.serviceClasses == null
                                    ? Collections.EMPTY_LIST
                                    : presenter.serviceClasses;

                    for (Object item : tiers) {
                        serviceClassStates.put(
                                (ServiceClass) ((MapEntry) item).key,
                                new ServiceClassState(null, null, null, null, false, true)
                        );
                    }
                }

                // The three refreshes run only after both maps are fully rebuilt.
                presenter.updateServiceClasses();
                presenter.updateHighDemand();
                presenter.updateFees();
                break;
            }

            case 10: {
                PaymentTypeInfo details = (PaymentTypeInfo) t;
                presenter.emitIntentWithData(OrderCommand.SHOW_PAYMENT_TYPE, details);

                // Only a single method selects a specific payment; zero or several methods fall
                // through to the cash assignment below.
                if (details.methods.size() == 1) {
                    switch (
                            ((PaymentMethodInfo) details.methods.get(0)).type
                            ) {
                        case CREDIT_CARD:
                        presenter.paymentSelection.repository.state.selectedPayment = new RouteEntry(
                                app.api.AccountType.CREDIT_CARD,
                                CardFactory.create(details.cardId, details.cardLabel)
                        );
                        break;

                        case APPLE_PAY:
                        presenter.paymentSelection.repository.state.selectedPayment = new RouteEntry(
                                app.api.AccountType.APPLE_PAY,
                                null
                        );
                        break;

                        // Any other single type selects cash.
                        default:
                        presenter.paymentSelection.repository.state.selectedPayment = new RouteEntry(
                                app.api.AccountType.CASH,
                                null
                        );
                    }
                    // This leaves the outer switch, so the cash assignment below does not
                    // overwrite the choice just made.
                    break;
                }

                presenter.paymentSelection.repository.state.selectedPayment = new RouteEntry(
                        app.api.AccountType.CASH,
                        null
                );
                break;
            }

            case 11: {
                Long delayMinutes = (Long) t;
                boolean isValid = true;

                // A null, zero or negative delay is shown as valid without checking. For example,
                // 30 is checked against the draft's pickup slots, while 0 is not.
                if (delayMinutes != null && delayMinutes > 0) {
                    OrderDraft data = presenter.draft;
                    LinkedList points = OrderDrafts.pickupSlots(data);
                    PickupTimeContext timeContext = new PickupTimeContext(data, points);
                    PickupTimeValidator validation = new PickupTimeValidator(timeContext);
                    isValid = validation.isValid(delayMinutes);
                }

                PickupTimeOption pickupOption = new PickupTimeOption(
                        delayMinutes,
                        isValid
                );
                presenter.emitIntentWithData(OrderCommand.SHOW_TIME, pickupOption);
                break;
            }

            case 12: {
                boolean hasLaterOption = (Boolean) t;

                observers.CallbackObserver timeSelection = presenter.subscription;
                // A stored time subscription for which e() is false is passed to a60.b_2.b before
                // a new one replaces it.
                if (timeSelection != null && !timeSelection.e()) {
                    a60.b_2.b(presenter.subscription);
                }

                // Without a later option, a kind 0 handler follows the draft's time changes, so
                // the voucher amount tracks them. It is stored as presenter.subscription for the
                // check above on the next call and added to subscriptions. With a later option,
                // the voucher amount is set to null.
                if (!hasLaterOption) {
                    w50.l changes = presenter.draft.timeState.changes;
                    observers.CallbackObserver r = new observers.CallbackObserver(
                            new WalletStateHandler(presenter, 0),
                            b60.f_2.e
                    );

                    changes.c(
                        r
                    );

                    presenter.subscription = r;
                    presenter.subscriptions.c(new x50.Disposable[] { r });
                } else {
                    presenter.setVoucherAmount(null);
                }
                break;
            }

            case 13: {
                OrderSettings orderSettings = (OrderSettings) t;

                // Null and the EMPTY instance both count as absent: the waypoint limit keeps its
                // previous value and the waypoints are left unlocked.
                boolean present = orderSettings != null;
                if (present) {
                    present = orderSettings != OrderSettings.EMPTY;
                }

                if (present) {
                    presenter.settings = orderSettings.details.waypoints.maxCount;
                }

                boolean pickupInfo = present;

                if (pickupInfo) {
                    // Waypoints are locked only when the settings hide that field.
                    pickupInfo = orderSettings.details.waypoints.visibility == FieldVisibility.HIDDEN;
                }
                presenter.waypointsLocked = pickupInfo;

                presenter.updateWaypoints();
                break;
            }

            case 14: {
                presenter.serviceClasses = (List) t;

                // The new list is searched for the selected class. When found, the class is
                // reselected only if its set of service keys changed, with null lists counting as
                // empty sets. For example, classes [X, Y] with Y selected and unchanged keys cause
                // no selection.
                if (CollectionUtils.isNotEmpty(presenter.serviceClasses)) {
                    int i;
                    for (i = 0; i < presenter.serviceClasses.size(); i++) {
                        MapEntry entry = (MapEntry) presenter.serviceClasses.get(i);
                        if (((ServiceClass) entry.key).equals(presenter.selectedClass)) {
                            Collection selected = (List) entry.value;
                            Collection previous = presenter.selectedServices;
                            Set selectedIds = selected == null
                                    ? Collections.EMPTY_SET
                                    : (Set) selected.stream().map(new ServiceKeyLambda(25)).collect(Collectors.toSet());
                            Set previousIds = previous == null
                                    ? Collections.EMPTY_SET
                                    : (Set) previous.stream().map(new ServiceKeyLambda(25)).collect(Collectors.toSet());
                            if (!selectedIds.equals(previousIds)) {
                                presenter.selectServiceClass(i);
                                presenter.emitIntentWithData(OrderCommand.SELECT_SERVICE_CLASS, i);
                            }
                            // Breaking here leaves i below the size, which skips the fallback.
                            break;
                        }
                    }
                    // The previously selected class is gone: fall back to the first one.
                    if (i >= presenter.serviceClasses.size()) {
                        presenter.selectServiceClass(0);
                    }
                }

                presenter.updateServiceClasses();
                break;
            }

            case 15: {
                Map<ServiceClass, ServiceAttribute> attributes = (Map<ServiceClass, ServiceAttribute>) t;
                // Entries are merged, not replaced: classes absent from this map keep their
                // earlier ETA, unlike the price maps that kind 9 clears.
                for (Map.Entry<ServiceClass, ServiceAttribute> entry : attributes.entrySet()) {
                    presenter.etaByClass.put(entry.getKey(), entry.getValue());
                }
                presenter.updateServiceClasses();
                break;
            }

            case 16: {
                presenter.updateWaypoints();
                app.streams.Stream2 routeUpdates = presenter.events;
                Waypoints current = presenter.draft.waypoints;
                List route;
                // A waypoint whose location cannot be converted discards the whole route, not just
                // that point. For example, three waypoints with a null second one emit an empty
                // list. No waypoints also emit an empty list.
                if (current != null) {
                    int size = current.items.size();
                    ArrayList points = new ArrayList<>(size);
                    route = points;
                    for (int i = 0; i < size; i++) {
                        Point2 point = Converters.toGeoPoint(current.get(i).location);
                        if (point == null) {
                            presenter.log.warn("Null point in route.");
                            route = Collections.EMPTY_LIST;
                            break;
                        }
                        points.add(point);
                    }
                } else {
                    route = Collections.EMPTY_LIST;
                }

                routeUpdates.onNext(
                        route
                );
                break;
            }

            case 17:
            presenter.updateServiceClasses();
            break;

            default:
            // Every kind not handled above, for example 7, stores t as the draft's pickup time.
            presenter.draft.pickupTime.set((Long) t);
            break;
        }
    }

    @Override
    public Object apply_2(Object t) {
        RideOrderPresenter presenter = this.presenter;

        switch (kind) {
            case 1: {
                WalletTripAvailabilityParams params = (WalletTripAvailabilityParams) t;
                List services = params.services;
                // A null service list is treated as empty, and an empty one is answered with
                // reactive.Single.d of an IllegalArgumentException instead of a wallet API call.
                services = services == null ? new ArrayList<>() :
                        services;
                return !services.isEmpty()
                        ? presenter.walletApi().checkTripAvailability(params)
                        : reactive.Single.d(
                                new IllegalArgumentException("Empty WalletTripAvailabilityParams")
                );
            }

            case 3: {
                SelectionState state = presenter.selectionState;
                Collection entries = (List) state.entries;
                List items;
                if (entries == null) {
                    items = Collections.EMPTY_LIST;
                } else {
                    // Entries pass filters 24 and 25, are mapped by ValueMapper(0), then resolved
                    // through entriesById and OptionMapper(23); with no entries, the result is an
                    // empty list.
                    Stream stream = entries.stream()
                            .filter(new ItemFilterPredicate(24))
                            .filter(new ItemFilterPredicate(25))
                            .map(new ValueMapper(0));
                    HashMap lookup = (HashMap) state.entriesById;
                    // A null lookup map throws here, before the lazy stream processes any element.
                    Objects.requireNonNull(lookup);
                    items = (List) stream.map(new MapLookup(lookup, 2)).map(new OptionMapper(23)).collect(Collectors.toList());
                }
                return items;
            }

            default: {
                CardInfo card = (CardInfo) t;
                reactive.Completable result;
                // An accepted card's tariffs replace the draft's list; a pending card instead
                // yields a completable built around an error with the pending-card message.
                if (!card.isAcceptedPending()) {
                    HashSet cards = presenter.paymentRepository.cardsFor(card.getCardId());
                    OrderDraft data = presenter.draft;
                    ArrayList list = new ArrayList<>(cards);
                    // When the current tariffs are empty, resetCardTariffs runs before the new
                    // list is set.
                    if (CollectionUtils.isEmpty((List) RxValues.valueOf(data.cardTariffs.subject))) {
                        data.resetCardTariffs();
                    }
                    data.cardTariffs.set(list);
                    result = com.bumptech.glide.d_2.n(f60.k.a);
                } else {
                    Throwable error = new Throwable("Added pending card, which can't be used right now");
                    result = com.bumptech.glide.d_2.n(new completables.ActionCompletable(error, 1));
                }
                return result;
            }
        }
    }
}
