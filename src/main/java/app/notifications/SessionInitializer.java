/*
 * Performs one of three start-up tasks on a Processor, chosen by mode, and onClose tears it down
 * using the same mode. Mode 0 removes the customer_newbie property when the user has no active
 * session. Mode 1 publishes a ConfigLoader with no endpoints, builds two thread pools and a Ride
 * client, and registers a SessionHandler plus a connectivity observer. Any other mode observes
 * property changes and hands them to an ActionCallback together with the session store. resource
 * and secondary are typed Object because what they hold depends on mode, so onClose casts them
 * back under the same switch.
 */
package app.notifications;

import app.assets.AssetLoader;

import app.cache.CachedSupplier;

import app.callbacks.ActionCallback;

import app.config2.ConfigLoader;

import app.connectivity.NetworkMonitor;

import app.controller.ValueSupplier;

import app.dispatch2.TaskDispatcher;

import systemstate.SystemStateMonitor;

import app.endpoint.Endpoint;

import app.messages.SessionController;

import app.metadata.ProxyHolder;

import app.persist.StoreWriter;

import app.processor.Processor;

import app.notifications.NotificationManager;

import app.session.SessionHandler;
import session.SessionState;

import app.settings2.AppProperties;

import app.storage.KeyValueStore;

import app.sync2.CallbackDispatcher;

import app.tasks.FunctionAdapter;

import app.transition.TransitionListener;

import app.util.AppUtils;

import dispatch.ConfigStore;

import observers.CallbackObserver;

import j60.h0_2;

import m60.k;

import network.settings.Ride;
import network.settings.RideTask;

import kotlin.Unit;

import w50.l;
import reactive.Clock;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SessionInitializer implements TransitionListener {

    /**
     * Set once at construction; onOpen and onClose must see the same value, or the casts on
     * resource and secondary would not match what was stored.
     */
    public final int mode;

    public Object resource;
    public Object secondary;

    private ExecutorService ioExecutor;
    private ExecutorService computeExecutor;


    public SessionInitializer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onOpen(Processor processor) {

        switch (mode) {
            default:
                AppProperties appProperties = (AppProperties) processor.components.scheduleState.get();
                NotificationManager pushToken = processor.getSessionStore();

                app.streams.Stream2 changes = appProperties.changes;

                Unit request = Unit.INSTANCE;
                // Both the initial Unit and each later change emission are handled together with
                // UserPropertyWriter, whose apply_2 ignores its input and returns a fresh HashMap
                // copy of the properties.
                l props = l.h(l.u(request), changes);

                // Kind 2 is not 0, so if this writer's accept is called it writes user_authorized.
                UserPropertyWriter w1 = new UserPropertyWriter(appProperties, 2);

                l updates = com.bumptech.glide.d_2.p(new h0_2(props, w1, 3));

                ActionCallback w2 = new ActionCallback(21, this, pushToken);

                CallbackObserver disposable = new CallbackObserver(w2, b60.f_2.e);
                updates.c(disposable);

                // Stored in resource so that the default branch of onClose can dispose it.
                resource = disposable;
                return;

            case 0:
                // The session handle that the zone lookup read is out too (SessionInitializerUnreachedCopies.java).

                AppProperties props1 = (AppProperties) processor.components.scheduleState.get();

                SessionController sessionController = processor.locationService;

                // Drop the newbie flag while the user is not authorized
                if (!processor.userSession.isSessionActive()) {
                    Map properties = props1.properties;
                    // Only when a value is present are the removal, the persisting and the change
                    // notification done, so an absent flag emits no change.
                    if (properties.get("customer_newbie") != null) {
                        properties.put("customer_newbie", null);
                        KeyValueStore propertyStore = props1.preferences;
                        try {
                            StoreWriter.writeMap(propertyStore, "app_properties_map", properties);
                        } catch (Exception e) {
                            // A failed persist is logged and not rethrown, so the in-memory map
                            // stays cleared and listeners are still notified below.
                            props1.log.error(e);
                        }
                        props1.changes.onNext(Unit.INSTANCE);
                    }
                }

                // The newbie flag that follows the session config's active zone stays out: this version holds no session
                // config and has no FlagMapper (SessionInitializerUnreachedCopies.java).
                return;

            case 1:
                ConfigLoader instance = ConfigLoader.getInstance();

                // The providers are replaced before the instance is published under the
                // instanceSubject lock, so a subscriber receives it already holding the empty
                // array.
                instance.providers = new Endpoint[0];

                synchronized (ConfigLoader.instanceSubject) {

                    ConfigLoader.instanceSubject.onNext(instance);
                }

                // One single-thread pool and one eight-thread pool are created on each open; both
                // references are kept so that onClose can shut them down.
                ExecutorService single = Executors.newFixedThreadPool(1);
                ioExecutor = single;

                Clock clock = u60.e_2.a;

                k ioScheduler = new k(single, 0);

                ExecutorService multi = Executors.newFixedThreadPool(8);
                computeExecutor = multi;

                k computeScheduler = new k(multi, 0);

                KeyValueStore store = processor.clock;

                AssetLoader loader = (AssetLoader) processor.components.assetLoader.get();

                SessionState sessionState = new SessionState();

                SystemStateMonitor configStore = processor.getConfigStore();

                Objects.requireNonNull(configStore);

                // The config-store value is read through a CachedSupplier and wrapped in a
                // ProxyHolder before it is given to Ride.
                CachedSupplier note = new CachedSupplier(new ValueSupplier(configStore, 3));

                ProxyHolder txt = new ProxyHolder(note, 15);

                ConfigStore paymentService = (ConfigStore) processor.components.configStore.get();

                NotificationManager sessionStore1 = processor.getSessionStore();

                Ride client = new Ride(paymentService, sessionStore1, ioScheduler, computeScheduler, store, sessionState, loader, txt);

                SessionHandler controller = new SessionHandler(client, processor.getLocationSettings());
                resource = controller;
                // The handler is added both as a callback and as a listener, and onClose removes
                // it from both places.
                processor.addCallback(controller);
                processor.registerListener((SessionHandler) resource);

                NetworkMonitor networkMonitor = (NetworkMonitor) processor.getConfigStore();

                l connected = l.wrapStream(networkMonitor.connectedSubject);

                CallbackDispatcher d3 = new CallbackDispatcher(this, 17);

                CallbackObserver disposable2 = new CallbackObserver(d3, b60.f_2.e);
                connected.c(disposable2);

                // secondary keeps the connectivity observer apart from resource, which already
                // holds the SessionHandler.
                secondary = disposable2;
                break;
        }
    }

    @Override
    public final void onClose(Processor processor) {

        switch (mode) {
            default:
                // Disposes secondary first and then resource; in this mode onOpen assigns only
                // resource.
                observers.CallbackObserver disposable = (observers.CallbackObserver) secondary;
                AppUtils.disposeIfNotNull(disposable);

                CallbackObserver subscription = (CallbackObserver) resource;
                AppUtils.disposeIfNotNull(subscription);
                return;

            case 0:
                x50.Disposable d_2 = (x50.Disposable) resource;
                AppUtils.disposeIfNotNull(d_2);
                return;

            case 1:
                SessionHandler client2 = (SessionHandler) resource;
                // Unregistering happens before anything is disposed, so the processor stops
                // calling the handler first.
                processor.removeCallback(client2);

                SessionHandler client1 = (SessionHandler) resource;
                Set listeners = processor.attachedListeners;
                listeners.remove(client1);

                CallbackObserver disposable2 = (CallbackObserver) secondary;
                AppUtils.disposeIfNotNull(disposable2);

                SessionHandler controller = (SessionHandler) resource;
                AppUtils.disposeIfNotNull(controller.disposable);

                SessionHandler controller1 = (SessionHandler) resource;
                Ride client = controller1.ride;

                // The RideTask is handed to the Ride's scheduler before the executors are shut
                // down. ExecutorService.shutdown still runs tasks already submitted but rejects
                // new ones, so this order matters.
                k ioScheduler = (k) client.scheduler;
                RideTask d = new RideTask(client, 0);
                ioScheduler.c(d);

                a60.d_2 required = (a60.d_2) client.disposables;
                required.d();
                ioExecutor.shutdown();
                computeExecutor.shutdown();

                // Clearing resource drops the SessionHandler reference; ioExecutor and
                // computeExecutor keep pointing at the shut-down pools until the next mode 1 open
                // replaces them.
                resource = null;
        }
    }
}
