/*
 * Applies one kind of event to a shared TraceManager, chosen by the eventType fixed at
 * construction. The kinds are foreground changes, session-ready flags, the active flag, an ignored
 * flag, connection phases and session states; any other type reports a finished trace. Phase
 * events open a primary and a secondary trace and schedule a timeout. Session-state and
 * session-ready events stamp stage times on both traces, finish or discard them, and cancel the
 * timeout. Reports go through TraceManager.finishTrace, which builds a consumer of type 6 whose
 * default branch writes durations and flags into the trace's event log and commits it once.
 */
package connection.trace;

import java.util.concurrent.TimeUnit;

import app.delegate.ProfileSource;
import app.delegate.TraceEventLog;
import app.session2.SessionState;
import app.util.AppUtils;
import app.common.DataType;
import tasks.DeferredTask;
import functions.ValueConsumer;
import logging.Logger;
import reactive.Clock;

public final class TraceEventConsumer implements ValueConsumer {
    /**
     * Values 0 to 5 select the branches below. Every other value, including the 6 used by
     * TraceManager, treats the argument as a ConnectionTrace to report.
     */
    public final int eventType;
    public final TraceManager owner;

    public TraceEventConsumer(TraceManager owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (eventType) {
            case 0: {
                boolean foreground = (Boolean) arg;
                TraceManager manager = owner;
                // Only a change from foreground to background stops tracking, and it drops just
                // the secondary trace and the timeout. The primary trace keeps running, and a
                // change back to foreground restarts nothing.
                if (manager.appForeground && !foreground) {
                    manager.logger.info("Stopped tracking of connection traces because of app backgrounded.");
                    manager.secondaryTrace = null;
                    AppUtils.disposeIfNotNull(manager.timeout);
                }
                manager.appForeground = foreground;
                break;
            }
            case 1: {
                boolean sessionReady = (Boolean) arg;
                TraceManager manager = owner;
                Logger logger = manager.logger;
                // A false value is ignored. On true, both traces are stamped and then reported:
                // the primary subject to finishTrace's foreground and active checks, the secondary
                // only inside maybeFinishTrace's window. Both are then cleared so later events
                // cannot report them again.
                if (sessionReady) {
                    ConnectionTrace primary = manager.primaryTrace;
                    if (primary != null) {
                        // Each trace is stamped in its own try block, so a failure on the primary
                        // still lets the secondary be stamped.
                        try {
                            primary.sessionReadyTime = System.currentTimeMillis();
                            primary.advanceState(ConnectionTrace.STATE_SESSION_READY);
                        } catch (Throwable e) {
                            logger.warn(e);
                        }
                    }
                    ConnectionTrace secondary = manager.secondaryTrace;
                    if (secondary != null) {
                        try {
                            secondary.sessionReadyTime = System.currentTimeMillis();
                            secondary.advanceState(ConnectionTrace.STATE_SESSION_READY);
                        } catch (Throwable e) {
                            logger.warn(e);
                        }
                    }
                    manager.finishTrace(manager.primaryTrace);
                    manager.maybeFinishTrace(manager.secondaryTrace);
                    manager.primaryTrace = null;
                    manager.secondaryTrace = null;
                    AppUtils.disposeIfNotNull(manager.timeout);
                }
                break;
            }
            case 2: {
                boolean active = (Boolean) arg;
                owner.sessionActive = active;
                break;
            }
            case 3: {
                // The value of this stream is not used.
                ((Boolean) arg).booleanValue();
                break;
            }
            case 4: {
                ConnectionPhase phase = (ConnectionPhase) arg;
                TraceManager manager = owner;
                Clock clock = manager.clock;
                ProfileSource eventSource = manager.eventSource;
                // Phase events are acted on only while awaitingStart is true. A phase with ordinal
                // 0 discards any traces without ending the wait; ordinal 1 ends the wait and opens
                // a trace pair.
                if (manager.awaitingStart) {
                    int ordinal = phase.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            manager.awaitingStart = false;
                            manager.primaryTrace = new ConnectionTrace(eventSource.startTrace("app_communication_flow"));
                            manager.secondaryTrace = new ConnectionTrace(eventSource.startTrace("app_communication_flow_threshold"));
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            // lastTraceTime is the starting point from which maybeFinishTrace
                            // measures its report window.
                            manager.lastTraceTime = Clock.now(unit);
                            // The timeout fires after thresholdMillis, 20000 ms with the default
                            // setting. It is disposed when the app goes to the background, or when
                            // traces are finished on session ready or on initialization.
                            manager.timeout = clock.schedule(new DeferredTask(manager, 20), manager.thresholdMillis, unit);
                        }
                    } else {
                        manager.primaryTrace = null;
                        manager.secondaryTrace = null;
                    }
                }
                break;
            }
            case 5: {
                SessionState sessionState = (SessionState) arg;
                TraceManager manager = owner;
                Logger logger = manager.logger;
                int ordinal = sessionState.ordinal();
                // Ordinal 22 stamps the signed stage and ordinal 8 the initialized stage. Ordinals
                // 2 to 7 and 9 to 18 discard both traces without reporting them or cancelling the
                // timeout. All other ordinals, such as 0, 1, 19 and 20, leave everything as it is.
                if (ordinal != 22) {
                    switch (ordinal) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 18:
                            manager.primaryTrace = null;
                            manager.secondaryTrace = null;
                            break;
                        case 8: {
                            ConnectionTrace primary = manager.primaryTrace;
                            if (primary != null) {
                                try {
                                    primary.initializedTime = System.currentTimeMillis();
                                    primary.advanceState(ConnectionTrace.STATE_INITIALIZED);
                                } catch (Throwable e) {
                                    logger.warn(e);
                                }
                            }
                            ConnectionTrace secondary = manager.secondaryTrace;
                            if (secondary != null) {
                                try {
                                    secondary.initializedTime = System.currentTimeMillis();
                                    secondary.advanceState(ConnectionTrace.STATE_INITIALIZED);
                                } catch (Throwable e) {
                                    logger.warn(e);
                                }
                            }
                            // When vpnConnected is false, the initialized stage already ends
                            // tracking: both traces are reported as in the session-ready branch
                            // and then cleared. Otherwise they stay open for the signed and
                            // session-ready stages.
                            if (!manager.vpnConnected) {
                                manager.finishTrace(manager.primaryTrace);
                                manager.maybeFinishTrace(manager.secondaryTrace);
                                manager.primaryTrace = null;
                                manager.secondaryTrace = null;
                                AppUtils.disposeIfNotNull(manager.timeout);
                            }
                            break;
                        }
                        case 17:
                            manager.primaryTrace = null;
                            manager.secondaryTrace = null;
                            break;
                        default:
                            break;
                    }
                } else {
                    ConnectionTrace primary = manager.primaryTrace;
                    if (primary != null) {
                        try {
                            primary.signedTime = System.currentTimeMillis();
                            primary.advanceState(ConnectionTrace.STATE_SIGNED);
                        } catch (Throwable e) {
                            logger.warn(e);
                        }
                    }
                    ConnectionTrace secondary = manager.secondaryTrace;
                    if (secondary != null) {
                        try {
                            secondary.signedTime = System.currentTimeMillis();
                            secondary.advanceState(ConnectionTrace.STATE_SIGNED);
                        } catch (Throwable e) {
                            logger.warn(e);
                        }
                    }
                }
                break;
            }
            default: {
                ConnectionTrace trace = (ConnectionTrace) arg;
                TraceManager manager = owner;
                boolean hasAuthToken = manager.vpnConnected;
                // Read before the reported check, so the cached supplier is consulted even for a
                // trace that was already reported. It fetches again only when its own 30000-unit
                // window has passed.
                boolean vpnActive = (Boolean) manager.lazyVpnState.get();
                TraceEventLog events = trace.events;
                // The reported flag makes reporting one-shot. Primary and secondary are separate
                // traces, and the same trace reaching finishTrace twice commits only once.
                if (!trace.reported) {
                    trace.reported = true;
                    int stage = DataType.ordinal(trace.state);
                    long missing = -1L;
                    // Each duration is written only once the state's ordinal reaches that stage.
                    // It is measured from the previous stage's timestamp, or from startTime for
                    // the first stage, and an unset timestamp gives -1. Example:
                    // protocolEstablishedTime 3000 and initializedTime 5000 give initialized_in
                    // 2000.
                    if (stage >= 1) {
                        long connected = trace.connectingTime;
                        events.putLong("connected_in", connected < 0L ? -1L : connected - trace.startTime);
                    }
                    if (DataType.ordinal(trace.state) >= 2) {
                        long protocolEstablished = trace.protocolEstablishedTime;
                        events.putLong("protocol_established_in", protocolEstablished < 0L ? -1L : protocolEstablished - trace.connectingTime);
                    }
                    if (DataType.ordinal(trace.state) >= 3) {
                        long initialized = trace.initializedTime;
                        events.putLong("initialized_in", initialized < 0L ? -1L : initialized - trace.protocolEstablishedTime);
                    }
                    if (DataType.ordinal(trace.state) >= 4) {
                        long signed = trace.signedTime;
                        events.putLong("signed_in", signed < 0L ? -1L : signed - trace.initializedTime);
                    }
                    if (DataType.ordinal(trace.state) >= 5) {
                        long sessionReady = trace.sessionReadyTime;
                        events.putLong("session_ready_in", sessionReady >= 0L ? sessionReady - trace.signedTime : missing);
                    }
                    String logId = trace.logId;
                    if (logId != null) {
                        events.putString("log_id", logId);
                    }
                    String lastState;
                    switch (trace.state) {
                        case ConnectionTrace.STATE_CONNECTING:
                            lastState = "CONNECTING";
                            break;
                        case ConnectionTrace.STATE_CONNECTED:
                            lastState = "CONNECTED";
                            break;
                        case ConnectionTrace.STATE_PROTOCOL_ESTABLISHED:
                            lastState = "PROTOCOL_ESTABLISHED";
                            break;
                        case ConnectionTrace.STATE_INITIALIZED:
                            lastState = "INITIALIZED";
                            break;
                        case ConnectionTrace.STATE_SIGNED:
                            lastState = "SIGNED";
                            break;
                        case ConnectionTrace.STATE_SESSION_READY:
                            lastState = "SESSION_READY";
                            break;
                        default:
                            throw null;
                    }
                    // last_state names the trace's state constant. has_auth_token comes from
                    // vpnConnected and vpn from the cached supplier, and commit publishes the log.
                    events.putString("last_state", lastState);
                    events.putString("has_auth_token", String.valueOf(hasAuthToken));
                    events.putString("vpn", vpnActive ? "true" : "false");
                    events.commit();
                }
                break;
            }
        }
    }
}
