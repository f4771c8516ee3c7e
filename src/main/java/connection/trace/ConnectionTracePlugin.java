/*
 * Wires connection tracing into a Processor. onOpen builds a TraceManager from a single-thread
 * executor clock, a cached value supplier and a threshold read from the session store. It
 * registers three listeners and subscribes seven streams, each observed on that executor, so the
 * consumers update TraceManager on one thread. Each stream feeds a TraceEventConsumer with its own
 * event type, except the endpoint trace stream, which goes to a CallbackDispatcher. onClose undoes
 * the registrations, clears the subscriptions, drops both traces, cancels the pending timeout and
 * shuts the executor down.
 */
package connection.trace;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.action.AuthEventDispatcher;
import app.callbacks.ErrorLogConsumer;
import app.connectivity.NetworkMonitor;
import app.controller.ValueSupplier;
import app.delegate.ProfileSource;
import systemstate.SystemStateMonitor;
import app.foreground.ForegroundListener;
import app.processor.Processor;
import app.session2.SessionManager;
import app.sync2.CallbackDispatcher;
import app.transition.TransitionListener;
import app.util.AppUtils;
import logging.Logger;
import observers.CallbackObserver;
import parsing.BooleanParser;
import reactive.ActivityObservable;
import schedulers.ExecutorClock;
import subjects.ValueSubject;
import app.reactive.DisposableBag;
import x50.Disposable;

public final class ConnectionTracePlugin implements TransitionListener {
    public final Logger logger;
    public ExecutorClock executor;
    /**
     * Created in onOpen, then shut down and nulled in onClose. Calling onClose before onOpen
     * throws, because traceManager and this field are still null.
     */
    private ExecutorService executorService;
    public final ConnectionStateTracker stateTracker;
    public final AuthEventDispatcher networkListener;
    public final ForegroundListener serviceListener;
    public final DisposableBag subscriptions;
    public TraceManager traceManager;

    public ConnectionTracePlugin() {
        logger = Logger.getLogger(ConnectionTracePlugin.class);
        stateTracker = new ConnectionStateTracker();
        networkListener = new AuthEventDispatcher();
        serviceListener = new ForegroundListener();
        subscriptions = new DisposableBag(1);
    }

    @Override
    public void onOpen(Processor processor) {
        SystemStateMonitor channelHandle = processor.getConfigStore();
        executorService = Executors.newSingleThreadExecutor();
        executor = new ExecutorClock(executorService, 0);
        ProfileSource profileSource = (ProfileSource) processor.components.profileSource.get();
        ExecutorClock executor = this.executor;
        SessionManager sessionManager = processor.userSession;
        boolean sessionActive = sessionManager.isSessionActive();
        // Checked before use because it is passed to ValueSupplier and later cast to
        // NetworkMonitor. A config store that is not a NetworkMonitor makes that cast throw at the
        // validated-stream step.
        Objects.requireNonNull(channelHandle);
        ValueSupplier valueSupplier = new ValueSupplier(channelHandle, 3);
        CachedSupplier lazyVpnState = new CachedSupplier(valueSupplier);
        // The setting is in seconds, with 20 passed as the fallback. With 20, the threshold is
        // 20000 ms and TraceManager's report window is 40000 ms.
        long timeoutSeconds = BooleanParser.parseLong(processor.getSessionStore()
                .values.getString("performance_no_connection_trace_threshold_seconds"), 20L);
        long thresholdMillis = timeoutSeconds * 1000L;
        // sessionActive is read once here and becomes TraceManager.vpnConnected, which never
        // changes afterwards. TraceManager's own sessionActive field is fed later by the validated
        // stream.
        traceManager = new TraceManager(profileSource, executor, sessionActive, lazyVpnState, thresholdMillis);
        ConnectionStateTracker tracker = stateTracker;
        processor.addCallback(tracker);
        AuthEventDispatcher listener = networkListener;
        sessionManager.addListener(listener);
        ForegroundListener svcListener = serviceListener;
        processor.registerListener(svcListener);
        Disposable[] newSubscriptions = new Disposable[7];
        // Connection phases go to event type 4, which opens a trace pair on the phase with ordinal
        // 1.
        ActivityObservable stateObservable = tracker.connectionStates.observeOn(this.executor);
        TraceManager manager = traceManager;
        Objects.requireNonNull(manager);
        int sub0 = 4;
        TraceEventConsumer consumer0 = new TraceEventConsumer(manager, sub0);
        Logger logger = this.logger;
        Objects.requireNonNull(logger);
        int err0 = 12;
        ErrorLogConsumer errorConsumer0 = new ErrorLogConsumer(logger, err0);
        CallbackObserver sub = new CallbackObserver(consumer0, errorConsumer0);
        stateObservable.subscribe(sub);
        newSubscriptions[0] = sub;
        // Endpoint events go to a CallbackDispatcher bound to this plugin rather than to a
        // TraceEventConsumer.
        ActivityObservable traceObservable = tracker.connectionTraces.observeOn(this.executor);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 19);
        int err1 = 13;
        ErrorLogConsumer errorConsumer1 = new ErrorLogConsumer(logger, err1);
        sub = new CallbackObserver(dispatcher, errorConsumer1);
        traceObservable.subscribe(sub);
        newSubscriptions[1] = sub;
        // The session listener's target is cast to ValueSubject and drives event type 5, which
        // stamps or drops traces according to session state.
        ActivityObservable targetObservable = ((ValueSubject) listener.target).observeOn(this.executor);
        TraceManager manager2 = traceManager;
        Objects.requireNonNull(manager2);
        int sub2 = 5;
        TraceEventConsumer consumer2 = new TraceEventConsumer(manager2, sub2);
        ErrorLogConsumer errorConsumer2 = new ErrorLogConsumer(logger, 8);
        sub = new CallbackObserver(consumer2, errorConsumer2);
        targetObservable.subscribe(sub);
        newSubscriptions[2] = sub;
        // Foreground changes feed type 0, session-ready flags type 1, validated flags type 2, and
        // connected flags type 3, whose value the consumer discards.
        ActivityObservable serviceObservable = svcListener.states.observeOn(this.executor);
        TraceManager manager3 = traceManager;
        Objects.requireNonNull(manager3);
        TraceEventConsumer consumer1 = new TraceEventConsumer(manager3, 0);
        ErrorLogConsumer errorConsumer3 = new ErrorLogConsumer(logger, 9);
        sub = new CallbackObserver(consumer1, errorConsumer3);
        serviceObservable.subscribe(sub);
        newSubscriptions[3] = sub;
        ActivityObservable locationObservable = processor.locationService.sessionReady.observeOn(this.executor);
        TraceManager manager4 = traceManager;
        Objects.requireNonNull(manager4);
        TraceEventConsumer consumer3 = new TraceEventConsumer(manager4, 1);
        ErrorLogConsumer errorConsumer4 = new ErrorLogConsumer(logger, 7);
        sub = new CallbackObserver(consumer3, errorConsumer4);
        locationObservable.subscribe(sub);
        newSubscriptions[4] = sub;
        NetworkMonitor networkMonitor = (NetworkMonitor) channelHandle;
        ActivityObservable validatedObservable = networkMonitor.validatedSubject.observeOn(this.executor);
        TraceManager manager5 = traceManager;
        Objects.requireNonNull(manager5);
        TraceEventConsumer consumer4 = new TraceEventConsumer(manager5, 2);
        ErrorLogConsumer errorConsumer5 = new ErrorLogConsumer(logger, 10);
        sub = new CallbackObserver(consumer4, errorConsumer5);
        validatedObservable.subscribe(sub);
        newSubscriptions[5] = sub;
        ActivityObservable connectedObservable = networkMonitor.connectedSubject.observeOn(this.executor);
        TraceManager manager6 = traceManager;
        Objects.requireNonNull(manager6);
        TraceEventConsumer consumer5 = new TraceEventConsumer(manager6, 3);
        ErrorLogConsumer errorConsumer6 = new ErrorLogConsumer(logger, 11);
        sub = new CallbackObserver(consumer5, errorConsumer6);
        connectedObservable.subscribe(sub);
        newSubscriptions[6] = sub;
        // All seven subscriptions go into one bag, so onClose can dispose of them with a single
        // clear.
        subscriptions.addAll(newSubscriptions);
    }

    @Override
    public void onClose(Processor processor) {
        executor = null;
        processor.removeCallback(stateTracker);
        SessionManager sessionManager = processor.userSession;
        AuthEventDispatcher listener = networkListener;
        sessionManager.listeners.remove(listener);
        ForegroundListener svcListener = serviceListener;
        processor.attachedListeners.remove(svcListener);
        subscriptions.clear();
        traceManager.primaryTrace = null;
        traceManager.secondaryTrace = null;
        AppUtils.disposeIfNotNull(traceManager.timeout);
        // shutdown accepts no new tasks but lets tasks already submitted run, so a consumer queued
        // before this point may still touch traceManager.
        executorService.shutdown();
        executorService = null;
    }
}
