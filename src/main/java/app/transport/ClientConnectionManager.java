package app.transport;

import app.config2.ConfigLoader;
import app.dispatch2.TaskDispatcher;
import app.endpoint.Endpoint;
import app.misc.HitSettingsHandler;
import app.network.ApiClient;
import app.storage.KeyValueStore;
import app.message.ResponseMessage;
import app.message.WrappedMessage;
import app.protocol.ProtocolMessage;
import app.sync2.ConnectionHandler;
import app.sync2.TimestampedMessage;
import app.threeds2.ValueMapperFunction;
import app.tasks3.DelegatingRunnable;
import cache.CacheLoader;
import http.HttpClientBuilder;
import logging.Logger2;
import okhttp3.OkHttpClient;
import reactive.Clock;
import receiver.EnvelopeProcessor;
import x50.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Keeps the client connected to the server: dials every configured endpoint at once (the first one
 * to verify wins, see ManagedConnection.handleVerified), and once all attempts have closed, dials
 * again after a back-off that doubles with each failed round. CommunicationClient starts and stops
 * it; a new endpoint list restarts it (cancel, then start).
 */
public final class ClientConnectionManager implements ConnectionAction, ConnectionListener {
    /** The first reconnect waits this long; each failed round doubles it, up to MAX_RECONNECT_DELAY. */
    public static final long MIN_RECONNECT_DELAY = 1000L;
    public static final long MAX_RECONNECT_DELAY = 30000L;

    public final Logger2 logger = Logger2.getLogger(ClientConnectionManager.class);
    public final CacheLoader cacheLoader;
    public final ApiClient apiClient;
    /** The session's handler supplier (ValueSupplier 26); it builds no ConnectionHandler, so newHandler() gives one. */
    public final Supplier handlerSupplier;
    public final Clock clock;
    public final KeyValueStore keyValueStore;
    public final HitSettingsHandler hitSettingsHandler;
    /** Hears every transport event; this manager hands each one on after its own bookkeeping. */
    public final ConnectionListener listener;
    public NetworkClientConfigurator configurator;
    public OkHttpClient httpClient;
    /** The network tables read from the remote settings when the client is prepared. */
    public network.settings.NetworkTables networkTables;
    public boolean started;
    public boolean suspended;
    public TaskDispatcher completeListener;
    public Disposable subscription;
    public Disposable reconnectDisposable;
    /** The dial tasks of the current round, still to run. */
    public final List<Disposable> handlers = new CopyOnWriteArrayList<>();
    /** Rounds that ended without communication since the last success. */
    public int failedRounds;
    /** Sends the session's requests over the winning connection and matches their Responses. */
    public final RequestSender requests = new RequestSender();
    /** The session that gets requests as its requester while communication is established. */
    public app.session2.SessionManager session;
    /**
     * The connection's actor, which each handler's connection loop runs its jobs on, on the socket's
     * own thread: it handles the messages the loop hands on (receive), takes the server's
     * acknowledgements of the requests' envelopes from its post queue, and is the syncer each Pong
     * narrows the session's server clock offset (its TimeSyncer) of.
     */
    public final EnvelopeProcessor actor = new EnvelopeProcessor(new schedulers.ExecutorClock(Runnable::run, 0), new app.payment.ItemStore(), Integer.MAX_VALUE) {
        @Override
        public reactive.Completable handleMessage(Object message) {
            return reactive.Completable.fromAction(() -> receive((ProtocolMessage) message));
        }

        @Override
        public void onRangesAdjusted(boolean adjusted) {
            logger.debug("Server clock offset {} ms (range moved: {}).", timeSyncer.offset(), adjusted);
            listener.onServerTime(System.currentTimeMillis() + timeSyncer.offset());
        }
    };

    public ClientConnectionManager(CacheLoader cacheLoader, ApiClient apiClient, Supplier handlerSupplier, Clock clock, KeyValueStore keyValueStore, HitSettingsHandler hitSettingsHandler, ConnectionListener listener) {
        this.cacheLoader = cacheLoader;
        this.apiClient = apiClient;
        this.handlerSupplier = handlerSupplier;
        this.clock = clock;
        this.keyValueStore = keyValueStore;
        this.hitSettingsHandler = hitSettingsHandler;
        this.listener = listener;
    }

    /** Builds the connection pool and its HTTP client on first use. */
    public synchronized void prepare() {
        if (this.configurator == null) {
            this.configurator = new NetworkClientConfigurator(new HttpClientBuilder(), this.clock, this.clock, this::newHandler, this);
            // Hosts are found as the remote settings' network tables say (by_dns: through the tables' DNS clients).
            Object settings = this.hitSettingsHandler == null ? null : ((app.action.ValueSupplier) this.hitSettingsHandler.target).arg;
            this.networkTables = new network.settings.NetworkTables(settings instanceof app.notifications.NotificationManager
                    ? ((app.notifications.NotificationManager) settings).values : java.util.Collections.emptyMap());
            this.httpClient = new OkHttpClient.Builder().connectionPool(this.configurator.getBuilder().connectionPool).dns(this.networkTables).build();
            this.apiClient.executor = new app.network.HttpExecutor(this.httpClient);
        }
    }

    /**
     * The handler of a winning connection, whose connection loop (DispatchSupplier kind 8) runs its
     * jobs on the actor (ValueMapperFunction kind 4 as the handler's clock and job runner): the loop
     * acks and unpacks envelopes, answers Pings, times Pongs and hands the other messages to the
     * actor. Anything that comes in is activity: the idle check pings again only after a quiet spell.
     */
    ConnectionHandler newHandler() {
        ConnectionHandler handler = new ConnectionHandler(new ArrayList(), w50.l.t(new ArrayList()), new ValueMapperFunction(this.actor, 4), this.logger);
        handler.receivedMessages.subscribe(received -> ((TimestampedMessage) received).connection.touch(), error -> { });
        return handler;
    }

    /** What the connection loop hands the actor: answers go to the requests, anything else to the session; a wrapped message goes back to the loop unwrapped. */
    void receive(ProtocolMessage message) {
        ConnectionHandler handler = this.actor.handlerRef.get();
        if (message instanceof WrappedMessage && handler != null) {
            handler.onMessage(handler.currentConnection.get(), ((WrappedMessage) message).inner);
        } else if (message instanceof ResponseMessage) {
            this.requests.onResponse((ResponseMessage) message);
        } else if (message != null && this.session != null) {
            this.session.appConfig.handleMessage(message).subscribe(() -> { }, this.logger::warn);
        }
    }

    /**
     * Dials every endpoint of the current settings in parallel, unless stopped, suspended, already
     * connected or a round is still running.
     */
    public void connect() {
        prepare();
        if (!this.started || this.suspended) {
            return;
        }
        Disposable pending = this.reconnectDisposable;
        this.reconnectDisposable = null;
        if (pending != null) {
            pending.dispose();
        }
        ConfigLoader configLoader = ConfigLoader.getInstance();
        Endpoint[] endpoints = configLoader == null ? null : configLoader.providers;
        if (endpoints == null || endpoints.length == 0) {
            this.logger.warn("No server endpoints to connect to.");
            return;
        }
        NetworkClientConfigurator pool = this.configurator;
        List<ManagedConnection> attempts = new ArrayList<>();
        synchronized (pool) {
            if (pool.started || !pool.pendingCalls.isEmpty()) {
                return;
            }
            for (Endpoint endpoint : endpoints) {
                ManagedConnection attempt = new ManagedConnection(this.cacheLoader, this.apiClient, this.clock, endpoint, pool);
                pool.pendingCalls.add(attempt);
                attempts.add(attempt);
            }
        }
        this.handlers.clear();
        for (ManagedConnection attempt : attempts) {
            this.logger.debug("Connecting to {}.", attempt.route.name());
            this.listener.onConnecting(attempt.route);
            // Opens the web socket for this attempt off the caller's thread.
            this.handlers.add(this.clock.schedule(new DelegatingRunnable(attempt.route, attempt.clientFactory, attempt.connection, this.httpClient, 2)));
        }
    }

    /** Dials again after the back-off of the rounds failed so far, unless stopped or suspended. */
    public void scheduleReconnect() {
        prepare();
        if (!this.started || this.suspended) {
            return;
        }
        long delay = MIN_RECONNECT_DELAY << Math.min(this.failedRounds, 5);
        delay = Math.min(delay, MAX_RECONNECT_DELAY);
        this.logger.debug("Reconnect in {} ms.", Long.valueOf(delay));
        Disposable previous = this.reconnectDisposable;
        if (previous != null) {
            previous.dispose();
        }
        this.reconnectDisposable = this.clock.schedule(this::connect, delay, TimeUnit.MILLISECONDS);
    }

    /** Drops the current connection and attempts and dials again at once. */
    public void reconnect() {
        cancel();
        start();
    }

    /** Dials at once, with the back-off reset. */
    @Override
    public void start() {
        this.failedRounds = 0;
        connect();
    }

    /** Closes every attempt of the current round, the live connection among them, and any pending reconnect. */
    @Override
    public void cancel() {
        prepare();
        for (Disposable task : this.handlers) {
            task.dispose();
        }
        this.handlers.clear();
        NetworkClientConfigurator pool = this.configurator;
        List<Object> attempts;
        synchronized (pool) {
            attempts = new ArrayList<>(pool.pendingCalls);
        }
        for (Object attempt : attempts) {
            ((ManagedConnection) attempt).close();
        }
        Disposable pending = this.reconnectDisposable;
        this.reconnectDisposable = null;
        if (pending != null) {
            pending.dispose();
        }
    }

    @Override
    public void onConnectionClosed(Endpoint endpoint) {
        this.listener.onConnectionClosed(endpoint);
    }

    @Override
    public void onServerTime(long time) {
        this.listener.onServerTime(time);
    }

    @Override
    public void onConnecting(Endpoint endpoint) {
        this.listener.onConnecting(endpoint);
    }

    @Override
    public void onCommunicationLost() {
        if (this.session != null) {
            this.session.requester = null;
            this.session.appConfig.attach(null, null);
        }
        this.requests.detach();
        this.apiClient.sender = null;
        this.listener.onCommunicationLost();
    }

    /** A round has ended with no connection left: dial again after the back-off. */
    @Override
    public void onAllConnectionsClosed() {
        this.listener.onAllConnectionsClosed();
        boolean connected;
        synchronized (this.configurator) {
            connected = this.configurator.started;
        }
        if (!connected && this.started && !this.suspended) {
            scheduleReconnect();
            this.failedRounds++;
        }
    }

    @Override
    public void onCommunicationEstablished(Endpoint endpoint) {
        this.failedRounds = 0;
        // The new connection's acknowledgements are of its own envelopes: the post queue starts empty.
        synchronized (this.actor.store) {
            this.actor.store.items.clear();
            this.actor.pendingAcks.set(0);
        }
        this.actor.timeSyncer = this.session == null ? null : this.session.timeSource;
        this.requests.posts = this.actor;
        // Called by the pool once it has made the verified connection its listener.
        this.requests.attach(this.configurator.listener.connection);
        this.apiClient.sender = request -> this.requests.apply(request).toSingle(kotlin.Unit.INSTANCE);
        if (this.session != null) {
            this.session.requester = this.requests;
            this.session.appConfig.attach(event -> this.requests.post(event.message), message -> this.requests.apply(message).toSingle(kotlin.Unit.INSTANCE));
        }
        this.listener.onCommunicationEstablished(endpoint);
        // The clock's first Ping goes out at once, so the server's time is known before the order times it sends are read.
        this.configurator.listener.connection.send(new app.message.Ping(System.currentTimeMillis()));
        // Keep-alive: a Ping after a quiet spell, and the connection closes when nothing answers.
        this.configurator.listener.scheduleIdleCheck();
        if (this.session != null) {
            // As a connection's context prepares it: the session introduces itself (init, then sign-in),
            // on the clock's thread, where the startup chain asks the session to start: the session's
            // start check and this connect then never run at once.
            this.clock.schedule(() -> this.session.prepareSession().subscribe(() -> { }, this.logger::warn), 0, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onConnectionError(Endpoint endpoint) {
        this.listener.onConnectionError(endpoint);
    }

    @Override
    public void onConnectFailed(Endpoint endpoint) {
        this.listener.onConnectFailed(endpoint);
    }

    @Override
    public void onConnectionVerified(Endpoint endpoint) {
        this.listener.onConnectionVerified(endpoint);
    }

    @Override
    public void onConnectionLost(Endpoint endpoint) {
        this.listener.onConnectionLost(endpoint);
    }
}
