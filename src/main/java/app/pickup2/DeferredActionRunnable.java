/*
 * Runs one of ten deferred actions chosen by kind, casting the untyped payload to the type that
 * case needs, so a payload of another type throws ClassCastException. The cases unlock a waypoint
 * presenter, close the current socket connection, complete a publisher, start location updates,
 * finish a card step, show a setup step, step a config poller, set up a wallet toolbar, or emit a
 * null state.
 */
package app.pickup2;

import app.action.SetupStep;
import backoff.BackoffSchedule;
import remote.RemoteSettings;
import config.RealtimeConfig;
import app.sync2.ConnectionHandler;
import connection.StreamPublisher;
import diagnostics.LogConfig;
import functions.Action;
import location.LocationTracker;
import logging.Logger;
import app.order3.OrderStreamState;
import app.payment3.CreditCardStep;
import app.order.state.PickupTimeStateNode;
import polling.ConfigPoller;
import app.transport.SocketConnection;
import app.transition.TransitionType;
import app.wallet.WalletPresenter;

public final class DeferredActionRunnable implements Action {
    public final Object payload;
    public final int kind;

    public DeferredActionRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // functions.Action
    public final void run() {
        switch (this.kind) {
            // Clears the lock WaypointEditPresenter sets while the route screen is open; it is
            // attached there as the final action of the result stream, after which showLoading
            // works again.
            case 0:
                ((WaypointEditPresenter) this.payload).locked = false;
                return;
            case 1:
                SocketConnection socketConnection = (SocketConnection) ((ConnectionHandler) this.payload).currentConnection.get();
                // With no current connection nothing happens; otherwise the handler is cleared
                // before the connection is closed.
                if (socketConnection != null) {
                    socketConnection.replaceHandler(null);
                    socketConnection.close();
                }
                return;
            case 2:
                StreamPublisher publisher = (StreamPublisher) this.payload;
                // Completion happens once: the emitter is nulled after onComplete, so a second run
                // throws.
                if (publisher.emitter == null) {
                    throw new RuntimeException("Publisher has been already closed.");
                }
                publisher.emitter.onComplete();
                publisher.emitter = null;
                return;
            case 3:
                LocationTracker locationTracker = (LocationTracker) this.payload;
                // updatesEnabled is set before the request, because requestLocationUpdates checks it.
                locationTracker.updatesEnabled = true;
                locationTracker.requestLocationUpdates();
                return;
            case 4:
                CreditCardStep creditCardStep = (CreditCardStep) this.payload;
                // The transition direction is set on the controller first, then finish2 is called.
                creditCardStep.controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                creditCardStep.controller.finish2();
                return;
            case 5:
                ((SetupStep) this.payload).show();
                return;
            case 6:
                // Walks the backoff schedule while no delay is due; otherwise refreshes the realtime flag and reschedules.
                ConfigPoller poller = (ConfigPoller) this.payload;
                BackoffSchedule schedule = poller.backoff;
                RealtimeConfig currentConfig = poller.config;
                // With no config, nothing is scheduled, so polling stops here.
                if (currentConfig != null) {
                    long delay = ConfigPoller.delayUntilNext(currentConfig);
                    // No delay due means a backoff step: with delays {1000, 2000, 4000} and
                    // maxAttempt 2, runs schedule 1000, 2000, 4000, then 4000 again, since attempt
                    // stays at maxAttempt, which must be below the array length.
                    if (delay == 0) {
                        long[] delays = (long[]) schedule.delays;
                        int attempt = schedule.attempt;
                        long next = delays[attempt];
                        schedule.attempt = Math.min(attempt + 1, schedule.maxAttempt);
                        poller.schedule(next);
                        return;
                    }
                    RemoteSettings source = poller.config;
                    if (source != null) {
                        String flag = source.values.getString("realtime_remote_config_enabled");
                        Logger logger = LogConfig.logger;
                        boolean enabled = true;
                        // Only "true" in any letter case enables realtime; null, "false" or any
                        // other text disables it.
                        if (flag != null) {
                            if (!"true".equalsIgnoreCase(flag)) {
                                "false".equalsIgnoreCase(flag);
                                enabled = false;
                            }
                        } else {
                            enabled = false;
                        }
                        RealtimeConfig realtimeConfig = poller.config;
                        // The flag is assigned only when it changes, but apply() runs every time.
                        if (realtimeConfig.realtimeEnabled != enabled) {
                            realtimeConfig.realtimeEnabled = enabled;
                        }
                        realtimeConfig.apply();
                    }
                    // A refresh resets the backoff to its first delay and schedules the next poll
                    // no sooner than 60000 ms: a delay of 15000 becomes 60000, while 90000 stays
                    // 90000.
                    schedule.attempt = 0;
                    poller.schedule(Math.max(60000L, delay));
                }
                return;
            case 7:
                ((WalletPresenter) this.payload).setupToolbar();
                return;
            case 8:
                ((PickupTimeStateNode) this.payload).emitState(null);
                return;
            default:
                ((OrderStreamState) this.payload).emitState(null);
                return;
        }
    }
}
