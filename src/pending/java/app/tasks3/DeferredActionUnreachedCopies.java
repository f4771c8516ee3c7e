// Kind branches of DeferredAction that no code constructs; kept verbatim, out of the build
// (kind 26 calls finish() on app.holder3.Delegate, which it lacks).
// (The default, kind 29, PersonalDataConsentPresenter's, is back in DeferredAction.)
// (Kind 13, MainMenuPresenter's wallet onboarding, is back in DeferredAction: the live MainMenuPresenter builds it.)
// (Kind 15, the wallet transactions' progress, is back in DeferredAction, built by nothing.)
package app.tasks3;

import app.phone.TransactionsCommand;
import app.presenters.PaymentPresenter;

import app.account.sync.AccountController;
import app.actions.RunnableAction;
import app.analytics.Analytics;
import app.api.Delivery;
import app.ui.model.RideEvent;
import app.api.TripRatingMessage;
import app.callbacks.Binder;
import app.calls.MessageCall;
import app.connection.ConnectionConfig;
import fw.ValidityChecker;
import app.controller.Controller;
import x50.Disposable;
import app.dispatch8.EventPipeline;
import app.dispatch8.SourceBinder;
import app.events.DeliveryEventParams;
import app.events.NumberEventParams;
import app.tracking.ScreenConstants;
import app.events.TextEventParams;
import app.function.EventSink;
import store.EntryStore;
import app.holder3.Delegate;
import app.index.SortedIndex;
import app.lazy.LazyRef;
import app.location2.LocationLogger;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.message.Address2;
import app.message.Location2;
import app.message.MyLocationNotification;
import app.messages.HandlerRegistry;
import app.messages.SessionController;
import app.metadata.ProxyHolder;
import app.module.RatingModule;
import app.notifications.NotificationManager;
import app.orderstate.NavigationAction;
import app.orderstate.OrderStatusTracker;
import app.panels.PanelController;
import app.phone.SaveCommand;
import app.phone.TransactionsCommand;
import app.presenters.CodeEntryPresenter;
import app.presenters.CouponActivationPresenter;
import app.presenters.DetailsPresenter;
import app.presenters.MainMenuPresenter;
import app.presenters.OrderDetailPresenter;
import app.presenters.PaymentPresenter;
import app.presenters.StopsPresenter;
import app.presenters.TripCompletePresenter;
import app.presenters.WaypointPagePresenter;
import app.profile.ChildContainerController;
import app.profile.PersonalDataConsentPresenter;
import app.profile.PickupConfirmController;
import app.protocol.Scheme;
import app.session.CurrentUser;
import app.session.Envelope;
import app.session.MessageChannel;
import sources.CallableSource;
import app.store.WaypointValue;
import app.stream.CompletionSink;
import subjects.Dispatcher;
import app.streams.Stream2;
import app.ui.model.OrderDetailCommand;
import app.event.OrderDetailEvent;
import app.ui.model.PickupCommand;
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

/**
 * Runs the action chosen by an index against the object held in target. Only index 26 is handled
 * here, and every other index returns without doing anything.
 */
final class DeferredActionUnreachedCopies {
    /**
     * Each case casts this field to the type it expects. For case 26, a value of another type
     * throws ClassCastException at the cast, and null throws NullPointerException when its inner
     * target is read.
     */
    Object target;

    void run(int index) {
        switch (index) {
            case 26:
                // Two casts are chained: the target must be a Delegate, and that delegate's own
                // target must be a PickupConfirmController.
                Delegate delegate = (Delegate) this.target;
                ((PickupConfirmController) delegate.target).emitIntentWithData(PickupCommand.SHOW_PROGRESS, Boolean.FALSE);
                // finish runs only after emitIntentWithData has sent SHOW_PROGRESS with FALSE as
                // its data, so an exception from the emit skips finish.
                delegate.finish();
                return;
        }
    }
}
