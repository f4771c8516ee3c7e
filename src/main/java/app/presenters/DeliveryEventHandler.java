/*
 * Handles the main screen presenter's stream callbacks, one behaviour per kind. test filters
 * locations by whether a polling task is running. apply_2 turns payment states, locations and
 * lists into navigation or address lookup streams. accept applies results to the presenter's
 * fields and publishes screen commands. The same kind number means different things in each
 * method, so an instance only makes sense in the role it was created for. All instances read and
 * write the presenter's shared fields, such as pendingTask, verticalButtons, buttonItems,
 * buttonsEnabled and stateMachine.
 */
package app.presenters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.api.BusinessVertical;
import api.ServiceType;
import app.api.CompanyServiceInfo;
import app.api.DeliveryInfo;
import app.api.Provider;

import app.message.Location2;
import app.message.Location2;
import app.message.Money;

import app.payment2.PaymentOption;
import app.payment2.PaymentState;

import app.view.ScreenCommand;

public final class DeliveryEventHandler implements z50.f_2, z50.i_2, z50.j_2, java.util.function.Function, java.util.function.Consumer {
    /**
     * Selects the branch in every method; a value with no case goes to that method's default
     * branch.
     */
    public final int kind;
    public final MainScreenPresenter presenter;

    public DeliveryEventHandler(MainScreenPresenter mainScreenPresenter, int i) {
        this.kind = i;
        this.presenter = mainScreenPresenter;
    }

    @Override
    public boolean test(Object location) {
        // The cast runs before the switch, so every kind needs a Location2 or null here, even
        // though neither branch reads it.
        Location2 checkedLocation = (Location2) location;
        // Kind 20 passes whenever no task is running. Any other kind also needs a context whose
        // session is non-null. Kind 1 of accept sets pendingTask, so these filters hold locations
        // back while its task runs.
        switch (this.kind) {
            case 20:
                app.polling.PollingTask pollingTask = this.presenter.pendingTask;
                // A null task counts as not running, so this returns true before any task has been
                // scheduled.
                return !(pollingTask != null && pollingTask.running);
            default:
                MainScreenPresenter mainScreenPresenter = this.presenter;
                app.polling.PollingTask pollingTask2 = mainScreenPresenter.pendingTask;
                // A null context gives an empty Optional, so without a context the location is
                // rejected.
                return (pollingTask2 == null || !pollingTask2.running)
                        && (mainScreenPresenter.context != null ? Optional.ofNullable(mainScreenPresenter.context.session) : Optional.empty()).isPresent();
        }
    }

    // The Rx and the java Function both declare apply; it hands on to apply_2.
    @Override
    public Object apply(Object response) {
        return apply_2(response);
    }

    /**
     * Each kind expects its own response type and casts it unchecked; passing another type throws
     * ClassCastException.
     */
    @Override
    public Object apply_2(Object response) {
        switch (this.kind) {
            // Kinds 2 to 4 hand the payment state to the payment flow. Kind 3 adds a
            // CardListMapper of kind 0, which opens a result screen. Kind 4 calls the static
            // processWithFallback with PresenterCallback kind 8 and CardListMapper kind 1, which
            // only observes the items.
            case 2:
                return this.presenter.paymentFlow.process((PaymentState) response);
            case 3:
                return this.presenter.paymentFlow.processWithCards((PaymentState) response, new CardListMapper(this.presenter, 0));
            case 4:
                PaymentState paymentState = (PaymentState) response;
                app.callbacks.PresenterCallback presenterCallback = new app.callbacks.PresenterCallback(this.presenter, 8);
                CardListMapper cardListMapper = new CardListMapper(this.presenter, 1);
                return app.flows.PaymentFlow.processWithFallback(paymentState, presenterCallback, cardListMapper);
            case 5:
                PaymentState paymentState2 = (PaymentState) response;
                // Coupon payments open the list screen with ListTransitionFactory kind 2 and
                // consumer kind 14. Any other provider uses kinds 1 and 12. Both build a fresh
                // Router over the host's factory and navigator.
                if (paymentState2.provider.equals(Provider.BY_COUPON)) {
                    app.dispatch9.TransitionHost transitionHost = this.presenter.transitions;
                    return new app.routing.Router((navigation.ObservableFactory) transitionHost.factory, transitionHost.navigator).request(this.presenter, new app.dispatch9.ListTransitionFactory(transitionHost, paymentState2, 2), new app.dispatch9.ActivityNavigationConsumer(transitionHost, 14));
                }
                app.dispatch9.TransitionHost transitionHost2 = this.presenter.transitions;
                return new app.routing.Router((navigation.ObservableFactory) transitionHost2.factory, transitionHost2.navigator).request(this.presenter, new app.dispatch9.ListTransitionFactory(transitionHost2, paymentState2, 1), new app.dispatch9.ActivityNavigationConsumer(transitionHost2, 12));
            case 7:
                Location2 location = (Location2) response;
                geocoding.AddressResolver addressResolver = this.presenter.addressResolver;
                // The reverse-geocode result is filtered by ResultFilter kind 9, resolved through
                // AddressLookup for the same location, and then mapped by AddressFallback kind 2.
                // Each step gets the original location.
                w50.g_2 lookup = ((app.geocoder.GeocoderClient) addressResolver.source).api.reverseGeocode(location, 1000L);
                results.ResultFilter resultFilter = new results.ResultFilter(9);
                w50.g_2 filtered = com.bumptech.glide.d_2.o(new h60.w_2(lookup, resultFilter, 1));
                app.lookup.AddressLookup addressLookup = new app.lookup.AddressLookup(addressResolver, location, 0);
                reactive.Single resolved = filtered.s(com.bumptech.glide.d_2.q(new k60.d_2(addressLookup, 0)));
                app.lookup.AddressFallback addressFallback = new app.lookup.AddressFallback(location, 2);
                return com.bumptech.glide.d_2.q(new singles.SingleMapper(resolved, addressFallback, 1)).m();
            default:
                // Any other kind treats the response as a list. It tracks the deep-link card add
                // event, then returns the item stream with its elements ignored.
                List list = (List) response;
                int analyticsVersion = app.analytics.AnalyticsConfig.version;
                app.tracking.Tracker.track("DEV_Deep_Link_Card_Add");
                return this.presenter.transitions.observeItems(this.presenter, list).ignoreElement();
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                resolution.LocationResolution subscription = (resolution.LocationResolution) obj;
                // Location services are requested only once. isMapReady is set after the first
                // publish, so later resolutions for kind 0 are dropped.
                if (!this.presenter.isMapReady) {
                    MainScreenPresenter mainScreenPresenter = this.presenter;
                    ScreenCommand command = ScreenCommand.REQUEST_LOCATION_SERVICES;
                    mainScreenPresenter.publish(command, subscription);
                    this.presenter.isMapReady = true;
                    return;
                }
                return;
            case 1:
                Long time = (Long) obj;
                // The emitted Long is published to the fare amount first. Then a new polling task
                // is scheduled that fires reloadSubject through SubjectTrigger kind 11. This
                // requires a non-null context.
                this.presenter.scheduleController.fareAmount.publish(time);
                v60.b_2 reloadSubject = this.presenter.reloadSubject;
                // The new task replaces pendingTask, and test reads that field to hold back
                // locations while the task runs.
                this.presenter.pendingTask = app.scheduling.TaskScheduler.schedule(this.presenter, this.presenter, new app.triggers.SubjectTrigger(reloadSubject, 11), this.presenter.context.components);
                this.presenter.pendingTask.start();
                return;
            case 6:
                Throwable ex = (Throwable) obj;
                this.presenter.logger.error("Error on topUp wallet.", ex);
                return;
            case 8:
                app.util.Pair it = (app.util.Pair) obj;
                HashSet vericalShowSet = this.presenter.shownVerticalTypes;
                app.state.ValueHolder valueHolder = this.presenter.verticalButtons;
                // The pair carries the company list first and the current location second.
                List companies = (List) it.first;
                Location2 currentLocation = (Location2) it.second;
                // fifth works as a stop flag. An empty company list sets it true at once;
                // otherwise it starts false and turns true when a RIDE vertical is seen.
                if (companies.size() == 0) {
                    valueHolder.fifth = Boolean.TRUE;
                } else {
                    valueHolder.fifth = Boolean.FALSE;
                }
                // Both button slots are reset before scanning, so a vertical from an earlier scan
                // does not stay when fewer are found now.
                valueHolder.third = new app.buttons.ButtonState(0);
                valueHolder.fourth = new app.buttons.ButtonState(0);
                boolean secondVerticalAdded = false;
                List verticalList = new ArrayList();
                Iterator it2 = companies.iterator();
                // Scanning ends only when a second vertical has been added and fifth is true. With
                // fifth false it goes on through every company, but the size check below keeps any
                // further types out.
                while (it2.hasNext() && !((secondVerticalAdded && ((Boolean) valueHolder.fifth).booleanValue()))) {
                    CompanyServiceInfo entry = (CompanyServiceInfo) it2.next();
                    if (entry.availableBusinessVerticals != null) {
                        ArrayList vertical = (ArrayList) entry.availableBusinessVerticals;
                        Iterator it3 = vertical.iterator();
                        while (it3.hasNext() && !((secondVerticalAdded && ((Boolean) valueHolder.fifth).booleanValue()))) {
                            BusinessVertical businessVerticalStatus = (BusinessVertical) it3.next();
                            ServiceType type = businessVerticalStatus.type;
                            // RIDE never gets a button slot; it only sets the stop flag.
                            if (type == ServiceType.RIDE) {
                                valueHolder.fifth = Boolean.TRUE;
                            } else if (!verticalList.contains(type) && app.util3.CollectionUtils.hasText(businessVerticalStatus.title) && verticalList.size() < 2) {
                                verticalList.add(type);
                                if (verticalList.size() == 1) {
                                    ((app.buttons.ButtonState) valueHolder.third).update(currentLocation, businessVerticalStatus.title, entry.companyId);
                                    valueHolder.first = type;
                                } else {
                                    ((app.buttons.ButtonState) valueHolder.fourth).update(currentLocation, businessVerticalStatus.title, entry.companyId);
                                    valueHolder.second = type;
                                    secondVerticalAdded = true;
                                }
                            }
                        }
                    }
                }
                // Items are rebuilt from the holder after the scan. The two flags follow the
                // button texts set by update, not verticalList itself.
                this.presenter.buttonItems = this.presenter.verticalButtons.buildItems();
                this.presenter.hasFirstVertical = app.util3.CollectionUtils.hasText((String) ((app.buttons.ButtonState) this.presenter.verticalButtons.third).text);
                this.presenter.hasSecondVertical = app.util3.CollectionUtils.hasText((String) ((app.buttons.ButtonState) this.presenter.verticalButtons.fourth).text);
                if (this.presenter.hasFirstVertical) {
                    ServiceType firstVerticalType = (ServiceType) this.presenter.verticalButtons.first;
                    app.labels.NewLabelCounter newLabelCounter = this.presenter.newLabelCounter;
                    String key = firstVerticalType.toString();
                    app.prefs.PreferenceReader preferences = newLabelCounter.preferences;
                    int shownCount = preferences.getInt(key, 0);
                    boolean firstVerticalNewHintShown;
                    // The "new" label is shown at most five times per vertical type
                    if (shownCount < 5) {
                        // The count is written back as a string and pushed to any subject
                        // registered for the key. Example: a stored 4 becomes "5", and this is the
                        // last time true is published for that type.
                        String newCount = String.valueOf(shownCount + 1);
                        app.sync.PreferenceStore store = preferences.store;
                        store.preferences.prefs.putString(key, newCount);
                        app.functions.Observer observer = (app.functions.Observer) store.preferences.subjects.get(key);
                        if (observer != null) {
                            observer.onNext(Optional.ofNullable(newCount));
                        }
                        firstVerticalNewHintShown = true;
                    } else {
                        firstVerticalNewHintShown = false;
                    }
                    MainScreenPresenter mainScreenPresenter2 = this.presenter;
                    ScreenCommand command2 = ScreenCommand.SHOW_FIRST_VERTICAL_NEW_LABEL;
                    Boolean valueOf = Boolean.valueOf(firstVerticalNewHintShown);
                    // This is published on every scan, with true only while the counter was under
                    // five.
                    mainScreenPresenter2.publish(command2, valueOf);
                    // shownVerticalTypes makes Delivery_ButtonShow fire once per type for this
                    // presenter, however often the buttons are rebuilt.
                    if (!vericalShowSet.contains(firstVerticalType)) {
                        vericalShowSet.add(firstVerticalType);
                        int analyticsVersion = app.analytics.AnalyticsConfig.version;
                        app.tracking.Tracker.trackWithParams("Delivery_ButtonShow", new app.analytics.VerticalEventParams(firstVerticalType, 1));
                    }
                }
                // The second button repeats the first's counter and tracking, using the type from
                // the second slot.
                if (this.presenter.hasSecondVertical) {
                    ServiceType secondVerticalType = (ServiceType) this.presenter.verticalButtons.second;
                    app.labels.NewLabelCounter newLabelCounter2 = this.presenter.newLabelCounter;
                    String key2 = secondVerticalType.toString();
                    app.prefs.PreferenceReader preferences2 = newLabelCounter2.preferences;
                    boolean secondVerticalNewHintShown = false;
                    int shownCount2 = preferences2.getInt(key2, 0);
                    if (shownCount2 < 5) {
                        String newCount2 = String.valueOf(shownCount2 + 1);
                        app.sync.PreferenceStore store2 = preferences2.store;
                        store2.preferences.prefs.putString(key2, newCount2);
                        app.functions.Observer observer2 = (app.functions.Observer) store2.preferences.subjects.get(key2);
                        if (observer2 != null) {
                            observer2.onNext(Optional.ofNullable(newCount2));
                        }
                        secondVerticalNewHintShown = true;
                    }
                    MainScreenPresenter mainScreenPresenter3 = this.presenter;
                    ScreenCommand command3 = ScreenCommand.SHOW_SECOND_VERTICAL_NEW_LABEL;
                    Boolean valueOf2 = Boolean.valueOf(secondVerticalNewHintShown);
                    mainScreenPresenter3.publish(command3, valueOf2);
                    if (!vericalShowSet.contains(secondVerticalType)) {
                        vericalShowSet.add(secondVerticalType);
                        int analyticsVersion2 = app.analytics.AnalyticsConfig.version;
                        app.tracking.Tracker.trackWithParams("Delivery_ButtonShow", new app.analytics.VerticalEventParams(secondVerticalType, 1));
                    }
                }
                // The setup command carries the current buttonsEnabled flag, which kind 16 changes
                // and republishes in the same shape.
                app.ui.model.ViewState buttonsState = new app.ui.model.ViewState();
                buttonsState.isEnabled = this.presenter.buttonsEnabled;
                buttonsState.items = this.presenter.buttonItems;
                ScreenCommand command4 = ScreenCommand.SETUP_RIDE_AND_DELIVERY_BUTTONS;
                MainScreenPresenter mainScreenPresenter4 = this.presenter;
                mainScreenPresenter4.publish(command4, buttonsState);
                return;
            case 9:
                Optional<DeliveryInfo> deliveryPresenterOptional = (Optional) obj;
                MainScreenPresenter mainScreenPresenter5 = this.presenter;
                // An empty Optional clears the stored delivery info to null.
                mainScreenPresenter5.deliveryInfo = deliveryPresenterOptional.orElse(null);
                return;
            case 10:
                app.events.CardEvent card = (app.events.CardEvent) obj;
                boolean showAddCard = false;
                // The add-card message is only considered while the card cache is empty. It then
                // shows if the wallet state has a location; a null location gives a null list to
                // hasItems.
                if (((app.card.store.CardStore) this.presenter.cardRepository.store).cache.cards.values().isEmpty()) {
                    Location2 location2 = ((app.walletstate.WalletProvider) ((app.callbacks.WalletStore) this.presenter.walletRepository.store).provider).getState().location;
                    showAddCard = app.util3.CollectionUtils.hasItems(location2 != null ? Collections.singletonList(location2) : null);
                }
                MainScreenPresenter mainScreenPresenter6 = this.presenter;
                ScreenCommand command5 = ScreenCommand.SHOW_ADD_CARD_MESSAGE;
                mainScreenPresenter6.publish(command5, showAddCard);
                return;
            case 11:
                app.ui.model.PlaceOptions state = (app.ui.model.PlaceOptions) obj;
                ScreenCommand command6 = ScreenCommand.SHOW_PLACES_INFO;
                MainScreenPresenter mainScreenPresenter7 = this.presenter;
                mainScreenPresenter7.publish(command6, state);
                return;
            case 12:
                app.util.Pair it4 = (app.util.Pair) obj;
                Optional optorDetails = (Optional) it4.first;
                // A present balance is shown. Otherwise the pair's Boolean decides the top-up
                // prompt and must be non-null to unbox.
                if (optorDetails.isPresent()) {
                    MainScreenPresenter mainScreenPresenter8 = this.presenter;
                    ScreenCommand command7 = ScreenCommand.SHOW_WALLET_BALANCE;
                    mainScreenPresenter8.publish(command7, optorDetails.get());
                } else {
                    Boolean bool = (Boolean) it4.second;
                    MainScreenPresenter mainScreenPresenter9 = this.presenter;
                    ScreenCommand command8 = ScreenCommand.SHOW_WALLET_TOP_UP;
                    mainScreenPresenter9.publish(command8, bool.booleanValue());
                }
                return;
            case 13:
                Optional<PaymentOption> activePaymentOption = (Optional) obj;
                PaymentOption paymentOption = activePaymentOption.orElse(null);
                Money negativeDebt = null;
                if (paymentOption != null) {
                    // The debt is the first detail with a negative amount; it stays null when
                    // there is none or no option. Example: details 500 and -200 give -200.
                    Iterator it5 = paymentOption.details.iterator();
                    while (it5.hasNext()) {
                        Money money = (Money) it5.next();
                        if (money.amount < 0L) {
                            negativeDebt = money;
                            break;
                        }
                    }
                }
                MainScreenPresenter mainScreenPresenter10 = this.presenter;
                ScreenCommand command9 = ScreenCommand.SHOW_WALLET_DEBT;
                mainScreenPresenter10.publish(command9, negativeDebt);
                // activePayment is derived from the option through DebtMapper kind 1 with the debt
                // found; an empty option leaves it null.
                this.presenter.activePayment = (PaymentState) activePaymentOption.map(new app.mappers.DebtMapper(negativeDebt, 1)).orElse(null);
                return;
            case 14:
                Boolean isShow = (Boolean) obj;
                MainScreenPresenter mainScreenPresenter11 = this.presenter;
                ScreenCommand command10 = ScreenCommand.SHOW_NOTIFICATION_BADGE;
                mainScreenPresenter11.publish(command10, isShow);
                return;
            case 15:
                Collection priority = (Collection) obj;
                MainScreenPresenter mainScreenPresenter12 = this.presenter;
                ScreenCommand command11 = ScreenCommand.SHOW_PRIORITY_MESSAGES;
                mainScreenPresenter12.publish(command11, priority);
                return;
            case 16:
                MainScreenPresenter mainScreenPresenter13 = this.presenter;
                // A change of enabled state rebuilds the items from the holder and republishes the
                // same setup command as kind 8.
                mainScreenPresenter13.buttonsEnabled = (Boolean) obj;
                mainScreenPresenter13.buttonItems = mainScreenPresenter13.verticalButtons.buildItems();
                app.ui.model.ViewState state2 = new app.ui.model.ViewState();
                state2.items = mainScreenPresenter13.buttonItems;
                state2.isEnabled = mainScreenPresenter13.buttonsEnabled;
                ScreenCommand command12 = ScreenCommand.SETUP_RIDE_AND_DELIVERY_BUTTONS;
                mainScreenPresenter13.publish(command12, state2);
                return;
            case 17:
                app.session.RefreshEvent refreshEvent = (app.session.RefreshEvent) obj;
                this.presenter.reload();
                return;
            case 18:
                app.order.OrderEvent orderEvent = (app.order.OrderEvent) obj;
                MainScreenPresenter mainScreenPresenter14 = this.presenter;
                // Kind 18 marks loading on the shared subject; kind 27 clears it.
                mainScreenPresenter14.loadingSubject.onNext(Boolean.TRUE);
                return;
            case 19:
                Location2 location = (Location2) obj;
                MainScreenPresenter mainScreenPresenter15 = this.presenter;
                // The raw location is stored on both presenter and panel. Only the value passed to
                // the map layer is cleared when stale.
                mainScreenPresenter15.deliveryLocation = location;
                app.delivery.DeliveryPanel deliveryPanel = this.presenter.deliveryPanel;
                Location2 deliveryLocation = this.presenter.deliveryLocation;
                deliveryPanel.location = deliveryLocation;
                // Locations older than 30 minutes are not shown
                if (deliveryLocation != null && deliveryLocation.time <= ((app.common.Clock) deliveryPanel.clock).now() - 1800000L) {
                    // A time exactly equal to now minus 1800000 already counts as stale, because
                    // the test uses <=.
                    deliveryLocation = null;
                }
                app.map.LocationLayer locationLayer = deliveryPanel.locationLayer;
                locationLayer.setLocation(deliveryLocation);
                boolean hasLocationState = deliveryLocation != null;
                // The indicator is only touched when presence changes, and only if the layer's
                // holder is set.
                if (locationLayer.hasLocation != hasLocationState) {
                    locationLayer.hasLocation = hasLocationState;
                    app.state.ValueHolder holder = locationLayer.holder;
                    if (holder != null) {
                        ((app.views.LocationIndicator) holder.first).setActive(hasLocationState);
                    }
                }
                // The panel is updated on every location, whether or not presence changed.
                deliveryPanel.update(true);
                return;
            case 22:
                MainScreenPresenter mainScreenPresenter16 = this.presenter;
                mainScreenPresenter16.places = (List) obj;
                return;
            case 23:
                // Unlike kind 0, this publishes every resolution, with no isMapReady guard.
                resolution.LocationResolution subscription2 = (resolution.LocationResolution) obj;
                MainScreenPresenter mainScreenPresenter17 = this.presenter;
                ScreenCommand command13 = ScreenCommand.REQUEST_LOCATION_SERVICES;
                mainScreenPresenter17.publish(command13, subscription2);
                return;
            case 24:
                Throwable ex2 = (Throwable) obj;
                this.presenter.logger.error("Error on create delivery order", ex2);
                return;
            case 27:
                Boolean isOpenGuestAtStart = (Boolean) obj;
                MainScreenPresenter mainScreenPresenter18 = this.presenter;
                mainScreenPresenter18.loadingSubject.onNext(Boolean.FALSE);
                // The old state machine is stopped. The back stack is emptied from its last entry
                // down, and a fresh machine is built over the same stack and started with null.
                mainScreenPresenter18.stateMachine.stop();
                app.navigation.BackStack backStack = this.presenter.backStack;
                ArrayList entries = (ArrayList) backStack.entries;
                while (entries.size() > 0) {
                    backStack.remove(entries.size() - 1);
                }
                mainScreenPresenter18.stateMachine = new app.flow.StateMachine(backStack, mainScreenPresenter18.context.components);
                mainScreenPresenter18.stateMachine.start(null);
                return;
            default:
                // Any kind without its own case tracks the add-address success with the contact id
                // and publishes SHOW_ADD_PLACE_SUCCESS; the value must be a String or null.
                String contactId = (String) obj;
                int analyticsVersion3 = app.analytics.AnalyticsConfig.version;
                app.tracking.Tracker.trackWithAttributes("ca_main_address_carousel_add_success", new app.analytics.NameEventParams(contactId, 1));
                this.presenter.publishEvent(ScreenCommand.SHOW_ADD_PLACE_SUCCESS);
                return;
        }
    }
}
