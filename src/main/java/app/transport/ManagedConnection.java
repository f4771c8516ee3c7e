/*
 * Manages one connection attempt to a single Endpoint, owning its SocketConnection and sharing a
 * NetworkClientConfigurator's attempt set and established-connection state with the other
 * attempts. Socket events pass through isCurrent, which filters out stray or late ones.
 * handleVerified promotes the first verified attempt to the established connection, hands it the
 * pool's ConnectionHandler and closes the other attempts, while close removes an attempt and
 * reports why it ended. scheduleIdleCheck reschedules itself on the scheduler to send keep-alive
 * pings and to close a connection that stays idle.
 */
package app.transport;

import androidx.fragment.app.TaggedException;

import app.network.ApiClient;
import app.backoff.BackoffPolicy;
import app.common.IdleCheckTask;
import app.config2.AppConfig;
import app.util.AppUtils;
import app.endpoint.Endpoint;
import app.entropy.EntropyConfig;
import app.sync2.ConnectionHandler;
import cache.CacheLoader;
import app.loglevel.LogLevel;
import logging.Logger2;
import app.message.Ping;
import app.misc.HitSettingsHandler;
import app.parse.SizeSamplerParser;
import reactive.Clock;
import sampling.SamplerBase;
import x50.Disposable;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public final class ManagedConnection implements ConnectionAttempt {
    /**
     * True once a keep-alive ping was sent for the current reference time; a later check with it
     * still set keeps or closes the connection instead of pinging again.
     */
    public boolean idle;
    public final BackoffPolicy backoff;
    public final SocketConnection connection;
    public static final long IDLE_TIMEOUT = 30000L;
    public static final long KEEP_ALIVE_INTERVAL = AppConfig.DEFAULT.cacheDuration;
    public final NetworkClientConfigurator pool;
    public boolean verified;
    public final CacheLoader clientFactory;
    public Disposable idleTask;
    public final Logger2 logger = Logger2.getLogger(ManagedConnection.class);
    public final Clock scheduler;
    public final Endpoint route;
    public volatile boolean closed;
    /**
     * Reference time seen by the previous idle check; a change means new activity and clears idle.
     */
    public long lastIdleCheck;

    /**
     * If parsing the entropy config fails, the error is logged and the handler stays null, so
     * SocketConnection falls back to its default transformer. Without an entropy config the
     * backoff gets zero ping jitter.
     */
    public ManagedConnection(CacheLoader factory, ApiClient apiClient, Clock scheduler, Endpoint route, NetworkClientConfigurator pool) {
        String host = route.server.address.host;
        EntropyConfig entropyConfig = route.entropyConfig;
        HitSettingsHandler hitSettingsHandler = null;
        if (entropyConfig != null) {
            String trash = entropyConfig.trash;
            Logger2 samplerLogger = SamplerBase.LOG;
            String readTrash = CollectionUtils.readTrash(trash);
            if (readTrash != null) {
                try {
                    hitSettingsHandler = new HitSettingsHandler(SizeSamplerParser.parse(readTrash));
                } catch (Throwable e) {
                    SamplerBase.LOG.error(e);
                }
            }
        }
        this.connection = new SocketConnection(this, apiClient, host, hitSettingsHandler);
        this.clientFactory = factory;
        this.scheduler = scheduler;
        this.route = route;
        this.pool = pool;
        this.backoff = new BackoffPolicy(entropyConfig != null ? entropyConfig.pingJitter : 0L);
    }

    /**
     * Accepts an event only from this attempt's own SocketConnection while the attempt is open. A
     * stray connection, or any connection after close, is closed and false is returned, so callers
     * ignore the event.
     */
    public final boolean isCurrent(String methodName, SocketConnection socketConnection) {
        if (this.connection != socketConnection) {
            this.logger.logAt(LogLevel.ERROR, null, "{} event received from connection {} while caller is for another connection {}.", new Object[]{methodName, socketConnection, this.connection});
            socketConnection.close();
            return false;
        } else if (!this.closed) {
            return true;
        } else {
            socketConnection.close();
            return false;
        }
    }

    /**
     * The first block runs once thanks to the closed flag, and it releases this object's lock
     * before the pool's lock is taken. Under the pool lock the attempt leaves pendingCalls and one
     * reason is reported: loss of the established connection (which clears it and also reports
     * communication lost), closing beside another established connection, a failed connect while
     * the pool's stopped flag is set, or closing after stop. If no pending attempts remain,
     * onAllConnectionsClosed follows.
     */
    public final void close() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            AppUtils.disposeIfNotNull(this.idleTask);
            this.connection.close();
        }
        NetworkClientConfigurator networkClientConfigurator = this.pool;
        synchronized (networkClientConfigurator) {
            Endpoint endpoint = this.route;
            networkClientConfigurator.pendingCalls.remove(this);
            String connectionType = endpoint.name();
            if (networkClientConfigurator.started) {
                if (this == networkClientConfigurator.listener) {
                    networkClientConfigurator.logger.info("Closed connection to {}, reason: Lost Connection.", connectionType);
                    networkClientConfigurator.started = false;
                    networkClientConfigurator.listener = null;
                    networkClientConfigurator.config.onConnectionLost(endpoint);
                    networkClientConfigurator.config.onCommunicationLost();
                } else {
                    networkClientConfigurator.logger.info("Closed connection to {}, reason: Communication already established.", connectionType);
                    networkClientConfigurator.config.onConnectionClosed(endpoint);
                }
            } else if (networkClientConfigurator.stopped) {
                networkClientConfigurator.logger.info("Closed connection to {}, reason: Cannot connect.", connectionType);
                networkClientConfigurator.config.onConnectFailed(endpoint);
            } else {
                networkClientConfigurator.logger.info("Closed connection to {}, reason: Communication stopped.", connectionType);
                networkClientConfigurator.config.onConnectionClosed(endpoint);
            }
            if (networkClientConfigurator.pendingCalls.isEmpty()) {
                networkClientConfigurator.config.onAllConnectionsClosed();
            }
        }
    }

    /**
     * Only the first verification of this attempt counts. If nothing is established yet, this
     * attempt becomes the pool's listener, every other pending attempt is closed, and the pool's
     * ConnectionHandler is installed on the socket before communication is reported as
     * established. If another attempt is already established, this late one is closed instead.
     */
    public final void handleVerified(SocketConnection socketConnection) {
        if (isCurrent("onVerified", socketConnection)) {
            if (!this.verified) {
                this.verified = true;
                NetworkClientConfigurator networkClientConfigurator = this.pool;
                synchronized (networkClientConfigurator) {
                    Endpoint endpoint = this.route;
                    String endpointName = endpoint.name();
                    Object[] objArr = {endpointName};
                    networkClientConfigurator.logger.logAt(LogLevel.TRACE, null, "Verified connection to {}.", objArr);
                    networkClientConfigurator.config.onConnectionVerified(endpoint);
                    if (!networkClientConfigurator.started) {
                        networkClientConfigurator.logger.info("Successfully established communication to {}.", endpointName);
                        networkClientConfigurator.started = true;
                        networkClientConfigurator.listener = this;
                        synchronized (networkClientConfigurator) {
                            // Iterates over a copy because close removes each attempt from
                            // pendingCalls; the nested lock on the same monitor is reentrant.
                            for (ConnectionAttempt attempt : new ArrayList<ConnectionAttempt>(networkClientConfigurator.pendingCalls)) {
                                if (attempt != this) {
                                    ((ManagedConnection) attempt).close();
                                }
                            }
                        }
                        ConnectionHandler handler = (ConnectionHandler) networkClientConfigurator.connectionPool.get();
                        this.connection.replaceHandler(handler);
                        networkClientConfigurator.config.onCommunicationEstablished(endpoint);
                    } else {
                        networkClientConfigurator.logger.error(new TaggedException(23, "Interrupt verified connection to " + endpointName + ", because this connection started after communication established.", null));
                        this.close();
                    }
                }
            }
        }
    }

    /**
     * The reference time is now while the socket is verified and its last activity otherwise. A
     * ping is due at reference + IDLE_TIMEOUT − KEEP_ALIVE_INTERVAL + jitter. Example with a 10000
     * ms interval, zero jitter and last activity at 0: the ping is due at 20000, so a check at
     * 15000 waits 5000 ms. At 20000 a ping is sent, idle is set and a check is booked for 30000.
     * If the reference time has not changed by then, the connection is closed unless keepIdle is
     * set.
     */
    public final void scheduleIdleCheck() {
        if (!this.closed) {
            long nowMillis = this.connection.verified ? System.currentTimeMillis() : this.connection.lastActivity;
            if (this.lastIdleCheck != nowMillis) {
                this.lastIdleCheck = nowMillis;
                this.idle = false;
            }
            long idleDeadline = IDLE_TIMEOUT + nowMillis;
            long keepAliveInterval = KEEP_ALIVE_INTERVAL;
            long pingTime = (idleDeadline - keepAliveInterval) + this.backoff.jitter;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < pingTime) {
                this.idleTask = this.scheduler.schedule(new IdleCheckTask(this, 7), pingTime - currentTimeMillis, TimeUnit.MILLISECONDS);
                this.idle = false;
            } else if (!this.idle) {
                SocketConnection socketConnection = this.connection;
                socketConnection.send(new Ping(Long.valueOf(System.currentTimeMillis())));
                // Pick a new random jitter in [-maxJitter, maxJitter] for the next ping.
                BackoffPolicy backoffPolicy = this.backoff;
                int maxJitter = backoffPolicy.maxJitter;
                if (maxJitter == 0) {
                    backoffPolicy.jitter = 0;
                } else {
                    backoffPolicy.jitter = ((ThreadLocalRandom) backoffPolicy.random).nextInt(maxJitter * 2 + 1) - maxJitter;
                }
                this.idle = true;
                this.idleTask = this.scheduler.schedule(new IdleCheckTask(this, 7), KEEP_ALIVE_INTERVAL, TimeUnit.MILLISECONDS);
            } else if (this.connection.keepIdle) {
                this.logger.info("Connection has been idle for {} ms. Keeping the idle connection to {} because of keepIdleConnection request.", Long.valueOf(currentTimeMillis - nowMillis), this.route.name());
                // Aligns the next check to the ping schedule. With the ping due at 20000, an
                // interval of 10000 and now at 33000, the delay is 10000 − 3000 = 7000, landing at
                // 40000.
                this.idleTask = this.scheduler.schedule(new IdleCheckTask(this, 7), keepAliveInterval - ((currentTimeMillis - pingTime) % keepAliveInterval), TimeUnit.MILLISECONDS);
            } else {
                this.logger.info("Connection has been idle for {} ms. Closing the idle connection to {}.", Long.valueOf(currentTimeMillis - nowMillis), this.route.name());
                this.close();
                this.idle = false;
            }
        }
    }
}
