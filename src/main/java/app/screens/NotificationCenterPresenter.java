/*
 * Drives the notification center screen. setupViews builds the FlowScreen and stores it along with
 * a SourceBinder holder and a navigator; subscribeToEvents, loadCount and onAction all read the
 * SourceBinder from sourceHolder, so setupViews has to run before any of them. subscribeToEvents
 * feeds the store's added and changed update streams to a ListConsumer and then loads the count.
 * onAction maps event ordinals to closing the screen, opening a notification, archiving one or
 * reloading the count, and each subscription made here is added to subscriptions.
 */
package app.screens;

import java.util.Objects;
import java.util.TreeSet;

import app.action.ActionConsumer;
import app.analytics.Analytics;
import app.api.NotificationAction;
import app.api.NotificationActionType;
import app.toolbar.IconButton;
import navigation.BaseNavigator;
import app.controller.ActivityBaseController;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.tasks3.DeferredAction;
import app.events.NotificationCenterEvent;
import app.events.NotificationCenterEventType;
import app.graph.AppComponentGraph;
import app.hints.DemoHintManager;
import app.listeners.ClickDispatcher;
import app.lists.ListConsumer;
import app.local.DaoAction;
import app.local.NotificationDao;
import app.message.Address2;
import app.model.NotificationItem;
import app.dispatch9.TransitionHost;
import app.notificationsui.NotificationsBinding;
import app.order.DispatchRunnable;
import app.phone.NotificationsCommand;
import app.referrer.ReferrerHolder;
import app.messages.HandlerRegistry;
import app.repository.Dispatcher;
import app.dispatch8.ResultMapper2;
import app.dispatch8.SourceBinder;
import icons.IconProvider;
import app.routing.ScreenResultHandler;
import app.ui.suppliers.ToggleScreenSupplier;
import session.MeasurementSession;
import app.store.NotificationStore;
import app.core3.FlowScreen;

public final class NotificationCenterPresenter extends ActivityBaseController {
    public FlowScreen content;
    public ReferrerHolder sourceHolder;
    public TransitionHost navigator;

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        SourceBinder sourceBinder = (SourceBinder) this.sourceHolder.value;
        NotificationStore notificationStore = sourceBinder.store;
        app.streams.Stream2 addedUpdates = notificationStore.addedUpdates;
        app.streams.Stream2 changedUpdates = notificationStore.changedUpdates;
        // getClass() is called only for its null check: a null addedUpdates throws
        // NullPointerException here, as the requireNonNull on the next line does for
        // changedUpdates.
        addedUpdates.getClass();
        Objects.requireNonNull(changedUpdates, "other is null");
        // Both update streams go into this one pipeline together with a ResultMapper2 tied to the
        // same SourceBinder, then a DeferredAction (code 23) step. The CallbackObserver below
        // hands the outcome to ListConsumer code 18 and errors to the shared error consumer.
        w50.l merged = w50.l.w(addedUpdates, changedUpdates).E(new ResultMapper2(sourceBinder, 1));
        DeferredAction deferredAction = new DeferredAction(sourceBinder, 23);
        merged.getClass();
        w50.l mapped = com.bumptech.glide.d_2.p(new j60.d_2(merged, deferredAction, 3));
        ListConsumer listConsumer = new ListConsumer(this, 18);
        app.errors.ErrorConsumer onError = b60.f_2.e;
        mapped.getClass();
        observers.CallbackObserver observer = new observers.CallbackObserver(listConsumer, onError);
        mapped.c(observer);
        x50.Disposable[] disposableArray = {observer};
        this.subscriptions.c(disposableArray);
        // Called only after the update observer is subscribed, so the count load starts with the
        // update pipeline already in place.
        loadCount();
    }

    public final void loadCount() {
        // Progress is shown before the count is read; the ActionConsumer (code 21) is attached at
        // the end through FinallyCompletable.
        emitIntentWithData(NotificationsCommand.SHOW_PROGRESS, Boolean.TRUE);
        SourceBinder sourceBinder = (SourceBinder) this.sourceHolder.value;
        // size() is evaluated once, here, as an argument, so the Single carries the cache size at
        // call time; for example, 3 cached notifications give 3. The cast requires items to be a
        // TreeSet.
        reactive.Single count = reactive.Single.e(((TreeSet) sourceBinder.dao.cache.items).size());
        NotificationStore notificationStore = sourceBinder.store;
        Objects.requireNonNull(notificationStore);
        // The count is handed on to a Dispatcher (code 0) over the store, and the resulting
        // Completable is what gets subscribed.
        Dispatcher dispatcher = new Dispatcher(notificationStore, 0);
        count.getClass();
        reactive.Completable loaded = com.bumptech.glide.d_2.n(new f60.a_2(7, count, dispatcher));
        ActionConsumer actionConsumer = new ActionConsumer(this, 21);
        loaded.getClass();
        x50.Disposable[] disposableArray = {com.bumptech.glide.d_2.n(new app.completables.FinallyCompletable(loaded, actionConsumer, 0)).k()};
        this.subscriptions.c(disposableArray);
    }

    @Override
    public final void onAction(ActionEvent actionEvent) {
        ActionPayload actionPayload = (NotificationCenterEvent) actionEvent;
        Enum type = actionPayload.type;
        Object payload = actionPayload.payload;
        // Ordinal 0 closes the screen, 1 opens the tapped notification, 2 archives one and 3
        // reloads the count; any other ordinal is ignored.
        int ordinal = ((NotificationCenterEventType) type).ordinal();
        if (ordinal != 0) {
            a60.d_2 disposables = this.subscriptions;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                    loadCount();
                    return;
                }
                ReferrerHolder referrerHolder = this.sourceHolder;
                // For ordinal 2 the payload must be an Address2. The remote ARCHIVE action through
                // the store's service and a DaoAction (code 0) on the local DAO are both built for
                // this same address and subscribed as one chain.
                Address2 address2 = (Address2) payload;
                SourceBinder sourceBinder = (SourceBinder) referrerHolder.value;
                HandlerRegistry notificationService = sourceBinder.store.service;
                NotificationAction notificationAction = new NotificationAction(address2, NotificationActionType.ARCHIVE);
                notificationService.getClass();
                DispatchRunnable dispatchRunnable = new DispatchRunnable(27, notificationService, notificationAction);
                reactive.Completable remoteCompletable = com.bumptech.glide.d_2.n(new completables.ActionCompletable(dispatchRunnable, 2));
                NotificationDao notificationDao = sourceBinder.dao;
                notificationDao.getClass();
                DaoAction daoAction = new DaoAction(notificationDao, address2, 0);
                disposables.c(remoteCompletable.c(com.bumptech.glide.d_2.n(new completables.ActionCompletable(daoAction, 2))).k());
                return;
            }
            // For ordinal 1 the payload must be a NotificationItem; the analytics event is logged
            // before navigation starts.
            Analytics.logEvent("Notification_OpenFromCenter");
            TransitionHost baseNavigator = this.navigator;
            NotificationItem notificationItem = (NotificationItem) payload;
            baseNavigator.getClass();
            // ToggleScreenSupplier (code 1) gets the item and ScreenResultHandler (code 11)
            // handles the result; the navigation subscription is kept in subscriptions.
            disposables.c(baseNavigator.navigate(this, new ToggleScreenSupplier(baseNavigator, notificationItem, 1), new ScreenResultHandler(baseNavigator, 11)).k());
            return;
        }
        finish2();
    }

    @Override
    public final MeasurementSession createController() {
        // Returns the FlowScreen saved by setupViews, or null if setupViews has not run yet.
        return this.content;
    }

    @Override
    public final void setupViews() {
        AppComponentGraph graph = host.appComponent.orderStateStore;
        OrderRecord orderRecord = graph.moduleConfig.getOrderRepository();
        ob.a_2.g(orderRecord);
        FlowScreen flowScreen = new FlowScreen(orderRecord, 10);
        NotificationsBinding binding = (NotificationsBinding) flowScreen.binding;
        IconButton backButton = binding.backButton;
        IconProvider resources = flowScreen.resources;
        backButton.setContent(resources.get("ARROW_LEFT"));
        binding.backButton.setDescription(flowScreen.localization.strings().backDescription());
        binding.titleView.setContent(flowScreen.strings().notificationsTitle());
        binding.actionView.setOnClick(new ClickDispatcher(flowScreen, 6));
        binding.iconView.setContent(resources.get("NOTIFICATIONS"));
        binding.messageView.setContent(flowScreen.strings().notificationsMessage());
        this.content = flowScreen;
        // sourceHolder wraps a SourceBinder taken from the graph (code 23); the rest of the class
        // casts its value back to SourceBinder.
        this.sourceHolder = new ReferrerHolder((SourceBinder) graph.schedulerSource.get(), 23);
        this.navigator = ((wiring.Wiring) graph.dataStore).navigator();
    }

    public NotificationCenterPresenter(app.tasks.ComponentHolder demoHintManager) {
        super(demoHintManager);
    }
}
