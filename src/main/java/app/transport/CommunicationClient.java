/*
 * Drives one ClientConnectionManager through start, stop and suspend and broadcasts each lifecycle
 * step to the ConnectionListenerAdapter objects in listeners. Connection events come back from the
 * manager through a ConnectionEventRelay built with this client, which updates connected, paused
 * and lastTime and forwards each event to the same listeners. The started flag makes a repeated
 * start a no-op, and makes stop a no-op unless start ran first.
 */
package app.transport;

import app.action.EventDispatcher;
import app.action.ValueSupplier;
import app.network.ApiClient;
import app.config2.ConfigLoader;
import app.dispatch2.TaskDispatcher;
import app.util.AppUtils;
import app.errors.ErrorHandlers;
import app.event.SuspendEvent;
import app.sync2.CallbackDispatcher;
import cache.CacheLoader;
import logging.Logger2;
import app.mapping.ValueMapper;
import app.misc.HitSettingsHandler;
import app.notifications.NotificationManager;
import observers.CallbackObserver;
import app.order4.EventFactory;
import reactive.Clock;
import reactive.ActivityObservable;
import app.session2.SessionManager;
import app.storage.KeyValueStore;
import operators.Transform;
import subjects.ValueSubject;
import com.bumptech.glide.AssemblyHooks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class CommunicationClient {
    public final Logger2 logger = Logger2.getLogger(CommunicationClient.class);
    /**
     * Raw list whose elements notifyListeners casts to ConnectionListenerAdapter. Being
     * copy-on-write, each notification pass walks a snapshot, so listeners added or removed during
     * a pass only take part from the next one.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Written only by ConnectionEventRelay; suspend reads it to decide whether resuming needs a
     * reconnect.
     */
    public boolean connected;
    public final SessionManager callback;
    public final ClientConnectionManager reconnector;
    public boolean started;
    public long lastTime;
    public boolean suspendReconnect;
    public boolean paused;

    public CommunicationClient(KeyValueStore keyValueStore, Clock clock, CacheLoader cacheLoader, ApiClient apiClient, SessionManager sessionManager, NotificationManager notificationManager) {
        this.callback = sessionManager;
        // The relay is built before the manager so the manager can report to it. The session
        // manager is also kept as callback, which the relay uses to set status.
        ConnectionEventRelay connectionEventRelay = new ConnectionEventRelay(this);
        HitSettingsHandler hitSettingsHandler = new HitSettingsHandler(new ValueSupplier(notificationManager, 25));
        this.reconnector = new ClientConnectionManager(cacheLoader, apiClient, new ValueSupplier(sessionManager, 26), clock, keyValueStore, hitSettingsHandler, connectionEventRelay);
        this.reconnector.session = sessionManager;
    }

    public final void notifyListeners(Consumer consumer) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            consumer.accept((ConnectionListenerAdapter) it.next());
        }
    }

    /**
     * Listeners are notified before and after the manager is brought up. The manager is subscribed
     * to a mapped stream of the ConfigLoader instance subject, and its own started check prevents
     * a second subscription.
     */
    public final void start(TaskDispatcher completeListener) {
        if (!this.started) {
            this.logger.debug("Starting communication client...");
            this.started = true;
            notifyListeners(new EventDispatcher(26));
            ClientConnectionManager reconnector = this.reconnector;
            ConfigLoader.ensureInstance();
            ValueSubject endpoints = ConfigLoader.instanceSubject;
            ActivityObservable observable = AssemblyHooks.onAssembly(new Transform(endpoints, new ValueMapper(19), 3));
            reconnector.prepare();
            if (!reconnector.started) {
                reconnector.started = true;
                reconnector.completeListener = completeListener;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(reconnector, 7);
                CallbackObserver subscriber = new CallbackObserver(callbackDispatcher, ErrorHandlers.globalErrorHandler);
                observable.subscribe(subscriber);
                reconnector.subscription = subscriber;
                NetworkClientConfigurator networkClientConfigurator = reconnector.configurator;
                // While this flag is set, ManagedConnection.close reports an attempt that closes
                // without established communication as a failed connect. stop clears it, so later
                // closes of that kind are reported as communication stopped.
                synchronized (networkClientConfigurator) {
                    networkClientConfigurator.stopped = true;
                }
                reconnector.connect();
            }
            notifyListeners(new EventDispatcher(27));
        }
    }

    /**
     * Returns the supplier from detaching the established connection's handler, or a fresh
     * EventFactory(15) when nothing was running or established. Listeners hear of the stop only if
     * the client was started.
     */
    public final Supplier stop() {
        Supplier runtimeSupplier;
        if (!this.started) {
            return new EventFactory(15);
        }
        this.started = false;
        this.logger.debug("Stopping communication client...");
        ClientConnectionManager reconnector = this.reconnector;
        reconnector.prepare();
        reconnector.logger.debug("Stop ClientConnectionManager");
        if (!reconnector.started) {
            runtimeSupplier = new EventFactory(15);
        } else {
            reconnector.started = false;
            AppUtils.disposeIfNotNull(reconnector.reconnectDisposable);
            AppUtils.disposeIfNotNull(reconnector.subscription);
            reconnector.handlers.clear();
            NetworkClientConfigurator networkClientConfigurator = reconnector.configurator;
            synchronized (networkClientConfigurator) {
                networkClientConfigurator.stopped = false;
                ManagedConnection listener;
                if (networkClientConfigurator.started && (listener = networkClientConfigurator.listener) != null) {
                    runtimeSupplier = listener.connection.replaceHandler(null);
                } else {
                    runtimeSupplier = new EventFactory(15);
                }
                // A copy of pendingCalls is walked so the action can change the set without
                // breaking the loop.
                new ArrayList<>(networkClientConfigurator.pendingCalls).forEach(new EventDispatcher(23));
            }
        }
        notifyListeners(new EventDispatcher(25));
        return runtimeSupplier;
    }

    /**
     * Resuming schedules a reconnect only when the client is started and not connected. Listeners
     * get a SuspendEvent on every call, even if the flag is unchanged.
     */
    public final void suspend(boolean suspended) {
        this.suspendReconnect = suspended;
        ClientConnectionManager reconnector = this.reconnector;
        reconnector.prepare();
        reconnector.logger.debug("Suspend reconnection: " + suspended);
        reconnector.suspended = suspended;
        if (suspended) {
            AppUtils.disposeIfNotNull(reconnector.reconnectDisposable);
        }
        if (!suspended && this.started && !this.connected) {
            reconnector.scheduleReconnect();
        }
        notifyListeners(new SuspendEvent(2, suspended));
    }
}
