/*
 * Runs one of many small deferred tasks chosen by an index given at construction, against a single
 * target object. Each index casts the target to its own type, so the creator must pair each index
 * with a matching target or run throws ClassCastException. Most tasks reset state on their target,
 * such as clearing maps and emitting the emptied result, nulling references or hiding progress.
 * Others log an analytics event or send a message. The object holds no state of its own beyond the
 * index and target and can be run more than once.
 */
package app.tasks3;

import app.phone.SaveCommand;
import app.phone.TransactionsCommand;
import app.profile.PersonalDataConsentPresenter;
import fw.ValidityChecker;

import app.account.sync.AccountController;
import app.actions.RunnableAction;
import app.analytics.Analytics;
import app.api.Delivery;
import app.ui.model.RideEvent;
import app.callbacks.Binder;
import app.connection.ConnectionConfig;
import app.controller.Controller;
import app.dispatch8.EventPipeline;
import app.dispatch8.SourceBinder;
import app.events.DeliveryEventParams;
import app.tracking.ScreenConstants;
import app.events.TextEventParams;
import app.function.EventSink;
import store.EntryStore;
import app.index.SortedIndex;
import app.location2.LocationLogger;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.message.Address2;
import app.message.Location2;
import app.message.MyLocationNotification;
import app.messages.SessionController;
import app.notifications.NotificationManager;
import app.orderstate.OrderStatusTracker;
import app.panels.PanelController;
import app.presenters.CodeEntryPresenter;
import app.presenters.CouponActivationPresenter;
import app.presenters.DetailsPresenter;
import app.presenters.MainMenuPresenter;
import app.presenters.OrderDetailPresenter;
import app.presenters.PaymentPresenter;
import app.presenters.StopsPresenter;
import app.presenters.TripCompletePresenter;
import app.api.TripRatingMessage;
import app.calls.MessageCall;
import app.events.NumberEventParams;
import app.lazy.LazyRef;
import app.messages.HandlerRegistry;
import app.module.RatingModule;
import app.orderstate.NavigationAction;
import sources.CallableSource;
import x50.Disposable;
import app.presenters.WaypointPagePresenter;
import app.profile.ChildContainerController;
import app.protocol.Scheme;
import app.session.CurrentUser;
import app.session.Envelope;
import app.session.MessageChannel;
import app.store.WaypointValue;
import app.stream.CompletionSink;
import subjects.Dispatcher;
import app.streams.Stream2;
import app.ui.model.OrderDetailCommand;
import app.event.OrderDetailEvent;
import app.ui.model.PromoCodeCommand;
import app.ui.model.StopsCommand;
import app.ui.model.StopsEvent;
import app.ui.model.WalletCommand;
import lookup.TicketKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredAction implements RunnableAction {
    /**
     * Selects which task run performs and how target is cast.
     */
    public final int index;
    /**
     * Object the chosen task acts on; its real type depends on index.
     */
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // RunnableAction
    public final void run() {
        switch (this.index) {
            case 0:
                // Clears the entries map first, so subscribers of subject receive the now-empty
                // values view.
                Binder binder = (Binder) this.target;
                ((HashMap) binder.entries).clear();
                ((Stream2) binder.subject).onNext(((HashMap) binder.entries).values());
                // Dropping current after emitting means observers of the empty values still see no
                // selection afterwards.
                binder.current = null;
                return;
            case 1:
                // Resets the cache to its initial paging state, with offset and count both 0, and
                // tells subscribers the item list is now empty.
                ItemCache itemCache = (ItemCache) this.target;
                ((LinkedHashMap) itemCache.items).clear();
                itemCache.offset = 0;
                itemCache.count = 0;
                ((Stream2) itemCache.subject).onNext(new ArrayList());
                return;
            case 2:
                // Each tracked key is pushed to releasedKeys before the map is cleared; clearing
                // first would leave nothing to announce.
                ReferenceTracker referenceTracker = (ReferenceTracker) this.target;
                HashMap references = (HashMap) referenceTracker.references;
                for (Address2 key : (Set<Address2>) references.keySet()) {
                    ((Stream2) referenceTracker.releasedKeys).onNext(key);
                }
                references.clear();
                return;
            case 3:
                // Target is the string sent as the event text for the app review request.
                String str = (String) this.target;
                Analytics.logEvent("Trip_AppReviewRequest", new TextEventParams(str, 4));
                return;
            // Target is a CurrentUser moved to state 3.
            case 4:
                ((CurrentUser) this.target).updateState(3);
                return;
            case 5:
                ((ConnectionConfig) this.target).scheme = Scheme.HTTPS;
                return;
            case 6:
                ((PanelController) this.target).enabled = false;
                return;
            case 7:
                ((CodeEntryPresenter) this.target).emitIntentWithData(PromoCodeCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 8:
                ((DetailsPresenter) this.target).setupViews();
                return;
            case 9:
                // Asks the stops screen to show its swipe demo; the event carries no extra data.
                Controller stopsPresenter = (StopsPresenter) this.target;
                StopsCommand stopsCommand = StopsCommand.SHOW_STOPS_SWIPE_DEMO;
                stopsPresenter.emitAction(new StopsEvent(stopsCommand, null));
                return;
            case 10:
                Delivery delivery = (Delivery) this.target;
                int deliveryTag = ScreenConstants.classTag;
                Analytics.logEvent("Delivery_Close", new DeliveryEventParams(delivery, 2));
                return;
            case 11:
                // Reads the trip id, chosen rating and pending note from the presenter, then sends
                // them as a rating message through the rating module's handler registry.
                TripCompletePresenter tripCompletePresenter = (TripCompletePresenter) this.target;
                app.state.FacebookState orderStream = tripCompletePresenter.orderStream;
                Address2 orderId = tripCompletePresenter.trip.getId();
                int rating = tripCompletePresenter.rating;
                String note = tripCompletePresenter.pendingNote;
                // The rating module comes from the value already held in the order stream
                // provider's LazyRef.
                RatingModule ratingModule = (RatingModule) ((LazyRef) orderStream.provider).value;
                Integer ratingValue = rating;
                TripRatingMessage message = new TripRatingMessage();
                message.orderId = orderId;
                message.rating = ratingValue;
                message.note = note;
                HandlerRegistry handler = ratingModule.registry;
                MessageCall call = new MessageCall(27, handler, message);
                Disposable[] cancellables = {com.bumptech.glide.d_2.n(new CallableSource(call, 2)).subscribe()};
                // The send subscription is kept in the presenter's subscriptions instead of being
                // dropped.
                tripCompletePresenter.subscriptions.addAll(cancellables);
                double ratingScore = tripCompletePresenter.rating;
                int ratingTag = ScreenConstants.classTag;
                // Logs the rating as a number, for example a rating of 4 is sent as 4.0.
                Analytics.logEvent("TripComplete_Rate", new NumberEventParams(0, ratingScore));
                // The next navigation is set before the screen closes, so its closing takes it.
                tripCompletePresenter.navigationAction = NavigationAction.PICKUP_LOCATION;
                // Closing happens after the rating is sent and the event logged, so both are
                // issued before the screen finishes.
                tripCompletePresenter.finish2();
                return;
            case 12:
                ((WaypointPagePresenter) this.target).enabledSubject.onNext(Boolean.FALSE);
                return;
            case 13:
                MainMenuPresenter mainMenuPresenter = (MainMenuPresenter) this.target;
                int walletTag = ScreenConstants.classTag;
                Analytics.logSimpleEvent("Wallet_Onboarding");
                mainMenuPresenter.preferences.address.putString("ONBOARDING_WALLET_KEY", String.valueOf(true));
                return;
            case 14:
                ((CouponActivationPresenter) this.target).emitIntentWithData(WalletCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 15:
                ((PaymentPresenter) this.target).emitIntentWithData(TransactionsCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 16:
                OrderDetailPresenter orderDetailPresenter = (OrderDetailPresenter) this.target;
                // The progress subscription reference is dropped before progress is hidden,
                // marking that no progress task is running.
                orderDetailPresenter.progressSubscription = null;
                orderDetailPresenter.emitAction(new OrderDetailEvent(OrderDetailCommand.SHOW_PROGRESS, false));
                return;
            case 17:
                // Posts the most recent known location: lastLocation wins, fallbackLocation is
                // used only when lastLocation is null.
                LocationLogger locationPoster = (LocationLogger) this.target;
                Location2 loc = (Location2) locationPoster.lastLocation;
                if (loc == null) {
                    loc = (Location2) locationPoster.fallbackLocation;
                }
                // With neither location known there is nothing to post, so the task ends without
                // logging.
                if (loc == null) {
                    return;
                }
                ((Logger2) locationPoster.logger).log(LogLevel.TRACE, null, "Post location");
                SessionController messageChannel = (SessionController) locationPoster.controller;
                MyLocationNotification locationMessage = new MyLocationNotification(loc);
                // The notification is sent only while the session is connected; otherwise this
                // location is dropped and not queued.
                if (messageChannel.isConnected()) {
                    messageChannel.send(new controllers.LocationEvent(locationMessage));
                    return;
                }
                return;
            case 18:
                SessionController sessionController = (SessionController) this.target;
                // Clears the active order and emits an empty Optional so listeners on
                // cancelSubject learn there is no order.
                sessionController.activeOrder = null;
                sessionController.cancelSubject.onNext(Optional.ofNullable(null));
                return;
            case 19:
                ((Runnable) this.target).run();
                return;
            case 20:
                OrderStatusTracker orderStatusTracker = (OrderStatusTracker) this.target;
                Controller controller = orderStatusTracker.owner;
                if (controller != null) {
                    // Records the owner's layout direction only when an owner is attached; with no
                    // owner the task does nothing.
                    orderStatusTracker.pendingRequest = controller.getLayoutDirection();
                    return;
                }
                return;
            case 21:
                // Flushes events queued while the pipeline was not ready to the current sink,
                // tagging each with the pipeline's session.
                EventPipeline eventPipeline = (EventPipeline) this.target;
                // ready is set to false before the flush.
                eventPipeline.ready = false;
                CopyOnWriteArrayList pending = eventPipeline.pending;
                // The loop walks a snapshot of the CopyOnWriteArrayList, so removing each event
                // after delivering it does not skip the next one.
                for (RideEvent rideEvent : (CopyOnWriteArrayList<RideEvent>) pending) {
                    // The sink is fetched again for every event, so each delivery uses whatever
                    // sink is current at that moment.
                    EventSink sink = (EventSink) eventPipeline.sink.get();
                    Address2 session = eventPipeline.session;
                    sink.accept(new TicketKey(rideEvent, session));
                    pending.remove(rideEvent);
                }
                return;
            case 22:
                AccountController accountController = (AccountController) this.target;
                Dispatcher dispatcher = accountController.pageSubject;
                // Completes the page dispatcher unless it is already terminated without an error,
                // then resets paging so loading restarts from index -1.
                if (dispatcher != null && (dispatcher.state.get() != Dispatcher.TERMINATED || dispatcher.error != null)) {
                    accountController.pageSubject.onComplete();
                }
                accountController.completed = false;
                accountController.loadedIndex = -1;
                return;
            case 23:
                // Empties both the sorted key set and the entry map of the cache's index, then
                // notifies the cache that it was cleared.
                SourceBinder sourceBinder = (SourceBinder) this.target;
                EntryStore indexCache = sourceBinder.cache;
                SortedIndex sortedIndex = indexCache.index;
                ((TreeSet) sortedIndex.keys).clear();
                ((HashMap) sortedIndex.entries).clear();
                indexCache.notifyCleared();
                // Then resets the linked account controller the same way as index 22: complete the
                // page dispatcher when needed, clear completed, set loadedIndex to -1.
                AccountController accountController2 = sourceBinder.config;
                Dispatcher dispatcher2 = accountController2.pageSubject;
                if (dispatcher2 != null && (dispatcher2.state.get() != Dispatcher.TERMINATED || dispatcher2.error != null)) {
                    accountController2.pageSubject.onComplete();
                }
                accountController2.completed = false;
                accountController2.loadedIndex = -1;
                return;
            case 24:
                // Detaches the child controller, empties the container and marks the controller
                // dirty so it is redrawn without a child.
                ChildContainerController childContainerController = (ChildContainerController) this.target;
                childContainerController.childController = null;
                childContainerController.container.clearChild();
                childContainerController.markDirty();
                return;
            case 25:
                NotificationManager notificationManager = (NotificationManager) this.target;
                // Clearing current under the manager's lock keeps it in step with other code that
                // locks the manager.
                synchronized (notificationManager) {
                    if (notificationManager.current != null) {
                        notificationManager.current = null;
                    }
                }
                return;
            case 27:
                ((WaypointValue) this.target).cachedValue = null;
                return;
            case 28:
                ((CompletionSink) this.target).onComplete();
                return;
            default:
                // Any index without its own case runs this consent save step: save is enabled
                // again and progress hidden.
                PersonalDataConsentPresenter presenter = (PersonalDataConsentPresenter) this.target;
                presenter.emitIntentWithData(SaveCommand.ENABLE_SAVE, Boolean.TRUE);
                presenter.emitIntentWithData(SaveCommand.SHOW_PROGRESS, Boolean.FALSE);
                // onSaved is called only when the phone store check passes for the consent
                // repository; otherwise the screen stays open with save enabled.
                if (((ValidityChecker) presenter.phoneStore).isValid(presenter.consentRepository, false)) {
                    presenter.saveListener.onSaved();
                    return;
                }
                return;
        }
    }
}
