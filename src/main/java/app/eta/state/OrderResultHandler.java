/*
 * Handles the results of pickup confirmation and order creation for a PickupConfirmController,
 * acting as a function, consumer or predicate according to kind. As a function it loads fares for
 * an order, or chains region lookup, availability check and confirmation for a pickup location. As
 * a consumer it turns creation errors and outcomes into UI events and controller state, and tracks
 * which order owns the bottom sheet. As a predicate it matches the current bottom-sheet order or
 * recovers from a missing pickup timestamp. Kinds pair up: 14 with OrderCommandTask's loading
 * reset, 7 with the default refresh flag, and 3 with 5 and 4 over bottomSheet.
 */
package app.eta.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import app.analytics.Analytics;
import app.api.TariffList;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.EnterExitFactory;
import app.dispatch9.TransitionHost;
import app.dns2.CameraPresenter;
import app.fares.FareLoader;
import app.fares.FareRepository;
import app.maplocation.LocationButtonState;
import resolution.LocationResolution;
import logging.Logger;
import app.message.Location2;
import app.message.Money;
import app.order2.PassengerOrder;
import app.order3.CreateOrderStream;
import app.order3.OrderOutcome;
import app.orderstate.NavigationAction;
import app.pickup.EtaFailureException;
import app.pickup.PickupFlow;
import app.pickup.TimeSlot;
import app.pickup.PickupTimestampException;
import app.prefs.Preferences;
import app.pricing.PriceSource;
import app.profile.PickupConfirmController;
import app.reactive.ObservableUtils;
import app.tracking.ScreenConstants;
import app.map.marker.SessionController;
import app.state.PropertyReader;
import app.store.WaypointValue;
import app.sync.PreferenceStore;
import app.ui.model.PointInfo;
import app.ui.model.UiEvent;
import app.common.DataType;
import app.util2.AppUtils;
import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.MapEntry;

import b60.Functions;
import app.operators.CompletableFromObservable;
import app.streams.Stream2;
import reactive.Completable;
import reactive.Observable;
import app.functions.Observer;
import reactive.Single;
import x50.Disposable;
import functions.Consumer;
import functions.Function;
import functions.Predicate;

public final class OrderResultHandler implements Consumer, Function, Predicate {
    /**
     * Selects the branch in apply, accept and test; each method sends kinds it does not list to
     * its default case.
     */
    public final int kind;
    public final PickupConfirmController owner;

    public OrderResultHandler(PickupConfirmController controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // The order's tariff items, or null when it has no tariff list, are fed to a
            // FareLoader built on the price source's fare repository.
            case 2: {
                PassengerOrder passengerOrder = (PassengerOrder) obj;
                PriceSource priceSource = this.owner.priceSource;
                TariffList tariffList = passengerOrder.details().tariffList;
                ArrayList list = tariffList != null ? tariffList.items : null;
                FareRepository fareRepository = (FareRepository) priceSource.repository;
                Observable tariffs = Observable.t(list);
                FareLoader fareLoader = new FareLoader(fareRepository, 0);
                return com.bumptech.glide.d_2.n(new CompletableFromObservable(tariffs, fareLoader)).e(Observable.u(passengerOrder));
            }
            // Looks up region info for the location, maps it with AvailabilityMapper kind 1 into a
            // Boolean, then feeds that to AvailabilityMapper kind 0; both share this location, so
            // the verdict and the confirmed waypoint refer to the same point.
            default: {
                Location2 location2 = (Location2) obj;
                PickupConfirmController pickupConfirmController = this.owner;
                Single regionInfo = pickupConfirmController.dropoffController.observeItem(location2);
                AvailabilityMapper availabilityCheck = new AvailabilityMapper(pickupConfirmController, location2, 1);
                Single availability = com.bumptech.glide.d_2.q(new singles.SingleMapper(regionInfo, availabilityCheck, 1));
                AvailabilityMapper confirmMapper = new AvailabilityMapper(pickupConfirmController, location2, 0);
                Completable confirmation = com.bumptech.glide.d_2.n(new f60.a_2(7, availability, confirmMapper));
                // OrderCommandTask kind 2 pushes FALSE to isLoadingSubject, undoing the TRUE set
                // by kind 14; the other peek callbacks are empty.
                OrderCommandTask finishTask = new OrderCommandTask(pickupConfirmController, 2);
                app.consumers.EmptyConsumer emptyConsumer = Functions.EMPTY_CONSUMER;
                functions.Action emptyAction = Functions.EMPTY_ACTION;
                return com.bumptech.glide.d_2.n(new app.rx.completable.CompletablePeek(confirmation, emptyConsumer, emptyConsumer, emptyAction, finishTask));
            }
        }
    }

    @Override
    public void accept(Object obj) {
        int caseIndex = this.kind;
        boolean creating = false;
        long lastAttempt = 0;
        // Shared by kinds 3 and 5, which both reset the navigation action to the pickup location.
        NavigationAction navigationAction = NavigationAction.PICKUP_LOCATION;
        PickupConfirmController controller = this.owner;
        switch (caseIndex) {
            // Both known exception types first publish an empty pending trip; any other throwable
            // is only logged, leaving the pending trip as it was.
            case 0:
                Throwable error = (Throwable) obj;
                Logger logger = controller.log;
                CreateOrderStream createOrderStream = controller.rideState;
                if (error instanceof EtaFailureException) {
                    int flowMode = PickupFlow.DEFAULT_CODE;
                    createOrderStream.pendingTrip.publish(Optional.empty());
                    int code = ((EtaFailureException) error).code;
                    // ETA code 1 reports no suitable tariffs and code 2 no available drivers;
                    // other codes only clear the pending trip.
                    if (code != 1) {
                        if (code == 2) {
                            controller.emitIntentWithData(UiEvent.NOTIFY_NO_AVAILABLE_DRIVERS, null);
                            PreferenceStore store = controller.waypointProvider;
                            ClockOffset clock = controller.fareProvider;
                            int screenIndex = ScreenConstants.INDEX;
                            String stored = store.preferences.storage.getString("analytics_no_drivers_last_attempt");
                            // A missing stored value leaves lastAttempt at 0.
                            if (stored != null) {
                                lastAttempt = Long.parseLong(stored);
                            }
                            long currentTimeMillis = clock.currentTime();
                            // The first attempt within five minutes is logged separately from retries.
                            if (currentTimeMillis - lastAttempt > 300000L) {
                                Analytics.logEvent("Order_Attempt_NoDrivers");
                                String valueOf = String.valueOf(currentTimeMillis);
                                Preferences preferences = store.preferences;
                                // The value is written to storage, then pushed to the key's
                                // subject if one is registered, so observers of this preference
                                // see the new time.
                                preferences.storage.putString("analytics_no_drivers_last_attempt", valueOf);
                                Observer subject = (Stream2) preferences.subjects.get("analytics_no_drivers_last_attempt");
                                if (subject != null) {
                                    subject.onNext(Optional.ofNullable(valueOf));
                                }
                            } else {
                                Analytics.logEvent("Order_Attempt_NoDrivers_Retry");
                            }
                        }
                    } else {
                        controller.emitIntentWithData(UiEvent.NOTIFY_NO_SUITABLE_TARIFFS, null);
                    }
                } else if (error instanceof PickupTimestampException) {
                    int flowMode = PickupFlow.DEFAULT_CODE;
                    createOrderStream.pendingTrip.publish(Optional.empty());
                    // Codes 1 to 5 are handled here, and only 2 and 3 reach the user; other codes
                    // only clear the pending trip. Code 6 is recovered from in test.
                    int timestampCode = ((PickupTimestampException) error).code;
                    if (timestampCode != 1) {
                        if (timestampCode != 2) {
                            if (timestampCode != 3) {
                                if (timestampCode != 4) {
                                    if (timestampCode == 5) {
                                        logger.warn("Unexpected state of timestampsNode. Tags: "
                                                + AppUtils.joinSortedLines((Set) ObservableUtils.firstValue((Observable) createOrderStream.fareState.stateStream)));
                                    }
                                } else {
                                    // Expects fareState to hold a present Optional; get throws
                                    // when it is empty.
                                    logger.warn("TimestampsNode is ok, but wrong count of received timestamps. Times: "
                                            .concat(String.valueOf((List) ((Optional) PropertyReader.read(createOrderStream.fareState)).get())));
                                }
                            } else {
                                logger.warn("YYYYPPPIIII....user select double pickup time =). PickupTime = "
                                        .concat(String.valueOf(PropertyReader.read(createOrderStream.routeState))));
                                controller.emitIntentWithData(UiEvent.SHOW_DOUBLE_PICKUP_TIME, null);
                            }
                        } else {
                            logger.warn("YYYYPPPIIII....user select not existen pickup time =). PickupTime = "
                                    .concat(String.valueOf(PropertyReader.read(createOrderStream.routeState))));
                            controller.emitIntentWithData(UiEvent.SHOW_NON_EXISTENT_PICKUP_TIME, null);
                        }
                    } else {
                        logger.warn("Oh..timestamps failed.");
                    }
                } else {
                    logger.error("Unhandled error on create order.", error);
                }
                return;
            case 1:
                // The entry's value is the waypoint shown as the current item; its key is not
                // used.
                WaypointValue waypointValue = (WaypointValue) ((MapEntry) obj).value;
                controller.emitIntentWithData(UiEvent.SHOW_CURRENT_ITEM, waypointValue);
                return;
            case 3:
                PassengerOrder passengerOrder = (PassengerOrder) obj;
                // bottomSheet records the shown order, which kind 4 compares against and kind 13
                // uses to hide the creating indicator.
                controller.bottomSheet = passengerOrder;
                controller.navigationAction = navigationAction;
                TransitionHost transitionHost = controller.orderInteractor;
                transitionHost.getClass();
                // OrderCommandTask kind 0 refreshes the controller when the transition completes.
                Completable transition = transitionHost.request(controller, new EnterExitFactory(transitionHost, passengerOrder, 5), new CustomerScreenNavigatorAlt(transitionHost, 1));
                OrderCommandTask onComplete = new OrderCommandTask(controller, 0);
                observers.CallbackObserver observer = new observers.CallbackObserver(0, Functions.ON_ERROR_MISSING, onComplete);
                transition.l(observer);
                Disposable[] subscriptions = {observer};
                // Adding the observer to the controller's subscriptions lets it be disposed
                // together with the controller.
                controller.subscriptions.addAll(subscriptions);
                return;
            case 5:
                passengerOrder = (PassengerOrder) obj;
                // Clearing the shown order before update means kind 4 no longer matches it.
                controller.bottomSheet = null;
                controller.navigationAction = navigationAction;
                controller.update();
                return;
            case 6:
                PointInfo pointInfo = (PointInfo) obj;
                controller.emitIntentWithData(UiEvent.SET_POINT_STATE, pointInfo);
                return;
            case 7:
                MapEntry mapEntry = (MapEntry) obj;
                // Cleared here and set again by the default kind on failure.
                controller.needsRefresh = false;
                return;
            case 8:
                OrderOutcome orderOutcome = (OrderOutcome) obj;
                // Only the outcome type matched against ordinal 2 is acted on, clearing the
                // pending trip and reporting the failed order; every other outcome is ignored.
                if (DataType.sameOrdinal(orderOutcome.type, 2)) {
                    int flowMode = PickupFlow.DEFAULT_CODE;
                    controller.rideState.pendingTrip.publish(Optional.empty());
                    controller.emitIntentWithData(UiEvent.NOTIFY_ERROR_ON_CREATE_ORDER, orderOutcome.order);
                    return;
                }
                return;
            case 9:
                Optional optional = (Optional) obj;
                Objects.requireNonNull(controller);
                controller.fareValid = optional.isPresent();
                controller.updateConfirmState();
                return;
            case 10:
                LocationResolution request = (LocationResolution) obj;
                controller.emitIntentWithData(UiEvent.REQUEST_LOCATION_SERVICES, request);
                return;
            case 11:
                controller.onCostResolved((Optional) obj);
                return;
            case 12:
                // Replaces the whole set; OrderCommandTask kind 1 reads it to decide whether a
                // trip may be requested.
                controller.validationStates = (Set) obj;
                controller.updateConfirmState();
                return;
            case 13:
                Set set = (Set) obj;
                // The create trigger is checked first, so a set holding both triggers uses the
                // create list. Example: {STATE_USER_TRIGGER_CREATE,
                // STATE_ETA_WITH_DRIVERS_WORKING} gives creating true; {STATE_USER_TRIGGER_CREATE}
                // alone, or a set with neither trigger, gives false.
                if (set.contains("STATE_USER_TRIGGER_CREATE")) {
                    creating = CollectionUtils.containsAny(set, Arrays.asList(new String[]{"STATE_TIMESTAMPS_REQUESTING", "STATE_ETA_WITH_DRIVERS_WORKING", "STATE_CREATE_ORDER_CREATING", "STATE_CREATE_ORDER_OK"}));
                } else if (set.contains("STATE_USER_TRIGGER_CANCEL")) {
                    creating = CollectionUtils.containsAny(set, Arrays.asList(new String[]{"STATE_CREATE_ORDER_CANCELLING", "STATE_CREATE_ORDER_NOT_CANCELED"}));
                }
                // The creating indicator stays hidden while an order occupies the bottom sheet.
                controller.emitIntentWithData(UiEvent.SHOW_ORDER_CREATING, Boolean.valueOf(creating && controller.bottomSheet == null));
                SessionController sessionController = controller.stopSelector;
                boolean enabled = !creating;
                // Map scrolling follows every update, while the location button changes only when
                // the interactive flag flips: invisible while creating, otherwise the visibility
                // for the selector's mode.
                sessionController.camera.scrollEnabledProperty.update(Boolean.valueOf(enabled));
                if (sessionController.interactive != enabled) {
                    sessionController.interactive = enabled;
                    CameraPresenter cameraPresenter = sessionController.camera;
                    int selectorMode = sessionController.mode;
                    cameraPresenter.visibleProperty.update(creating ? LocationButtonState.INVISIBLE : sessionController.visibilityFor(selectorMode));
                    return;
                }
                return;
            case 14:
                Location2 location = (Location2) obj;
                controller.isLoadingSubject.onNext(Boolean.TRUE);
                return;
            case 16:
                Money money = (Money) obj;
                // A null payment or a zero amount is published as an empty Optional; pickup is
                // confirmed only after the choice is published.
                controller.rideState.paymentChoice.publish(Optional.ofNullable(money != null && money.amount.longValue() != 0 ? money : null));
                controller.confirmPickup();
                return;
            default:
                // Any kind not listed above, including those used only by apply or test, treats
                // the value as a failure and marks the controller for refresh.
                Throwable failure = (Throwable) obj;
                controller.needsRefresh = true;
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Every kind except 4 acts as an error filter that returns true only for the recovered
        // timestamp failure.
        if (this.kind != 4) {
            Throwable error = (Throwable) obj;
            PickupConfirmController pickupConfirmController = this.owner;
            CreateOrderStream createOrderStream = pickupConfirmController.rideState;
            // Code 6 is recovered by publishing the first offered time slot as the pickup time;
            // fareState must hold a present, non-empty list, or get throws.
            if ((error instanceof PickupTimestampException) && ((PickupTimestampException) error).code == 6) {
                List list = (List) ((Optional) PropertyReader.read(createOrderStream.fareState)).get();
                pickupConfirmController.log.info("Autoselect of single pickup timestamp have not worked");
                createOrderStream.routeState.publish(Optional.of((TimeSlot) list.get(0)));
                return true;
            }
            return false;
        } else if (((PassengerOrder) obj) == this.owner.bottomSheet) {
            return true;
        } else {
            return false;
        }
    }
}
