/*
 * Decides, once per open session, whether each of nine libraries is enabled now, switched off for
 * the session, or enabled after a random delay. onOpen resets the two flags, takes the handler,
 * session settings and components from the processor, subscribes an observer to the settings
 * updates and then calls applyConfigs. applyConfigs parses the throttle config from a session
 * setting, falls back to a bundled asset and then to an empty map, and hands each library key with
 * its toggle to scheduleLibrary. Delayed enables are posted on the handler and kept in
 * pendingTasks so onClose can cancel them, clear attached and drop its references.
 */
package app.throttle;

import app.delegate.ProfileSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import app.dispatch5.AppComponents;

import app.util.AppUtils;

import app.processor.Processor;

import reactive.ActivityObservable;

import app.transition.TransitionListener;

import app.dispatch2.TaskDispatcher;

import app.rx.RxSchedulers;

import app.notifications.NotificationManager;

import app.events2.TripStore;

import app.features.LocationTracker;

import app.assets.AssetLoader;

import app.json.ErrorHandler;

import logging.Logger2;

import config.ConfigNode;

import parsing.BooleanParser;

import app.data2.MainThreadHandler;

import app.errors.ErrorConsumer;

import observers.CallbackObserver;

import app.parsing.JsonMapping;

import app.util3.CollectionUtils;

/**
 * A processor which drives the throttling of different libraries based on a configuration
 * represented by a {@link LibrariesThrottleConfig}.
 */
public final class LibraryThrottler implements
        TransitionListener {
    /**
     * Turns a ConfigNode into a LibrariesThrottleConfig in applyConfigs; any failure there is
     * caught and reported, not thrown.
     */
    public final ErrorHandler jsonParser =
            new ErrorHandler(new JsonMapping(2));

    public final Logger2 logger =
            Logger2.forClass(LibraryThrottler.class);

    /**
     * Captured once when the object is built and used only to draw the random part of each delay
     * in scheduleLibrary.
     */
    public final ThreadLocalRandom random =
            ThreadLocalRandom.current();

    public NotificationManager settings;

    public ProfileSource performance;

    public TripStore analyticsCollector;

    public LocationTracker featureToggles;

    public AssetLoader remoteConfig;

    public MainThreadHandler handler;

    public CallbackObserver subscription;

    /**
     * Runnables posted with a delay; kept so onClose can remove each one from the handler before
     * the handler reference is dropped.
     */
    public final HashSet pendingTasks =
            new HashSet<>();

    /*
     * `configApplied' keeps the configuration from being applied more than once; `attached' tells
     * whether scheduled library toggles may still run.
     */
    public boolean configApplied;
    public boolean attached;

    @Override
    public final void onOpen(final Processor processor) {
        // Both flags are reset first because onClose leaves configApplied true and attached false,
        // which would make the applyConfigs call at the end of this method do nothing.
        this.configApplied = false;
        this.attached = true;

        this.handler = processor.getHandler();
        this.settings = processor.getSessionStore();

        final AppComponents components = processor.components;
        this.performance = (ProfileSource)
                components.profileSource.get();
        this.analyticsCollector = (TripStore)
                components.geofenceState.get();
        this.featureToggles = (LocationTracker)
                components.locationTracker.get();
        this.remoteConfig = (AssetLoader)
                components.assetLoader.get();

        // The observer is stored in subscription so onClose can dispose it.
        final ActivityObservable updates = this.settings.updates;
        final TaskDispatcher dispatcher = new TaskDispatcher(this, 4);
        final ErrorConsumer onError = RxSchedulers.defaultErrorConsumer;
        final CallbackObserver observer = new CallbackObserver(dispatcher, onError);
        updates.subscribe(observer);
        this.subscription = observer;
        // Called last because applyConfigs reads settings and remoteConfig, which are only set
        // above.
        this.applyConfigs();
    }

    @Override
    public final void onClose(final Processor processor) {
        /*
         * Mark the configuration as applied and the processor as detached so that
         * scheduled toggles are ignored.
         */
        this.configApplied = true;
        this.attached = false;

        // Disposing the updates subscription comes before the references are cleared.
        AppUtils.disposeIfNotNull(this.subscription);

        this.settings = null;
        this.performance = null;
        this.analyticsCollector = null;
        this.featureToggles = null;
        this.remoteConfig = null;

        final HashSet pendingTasks = this.pendingTasks;
        // This loop must run before handler is set to null below, since it calls the handler to
        // cancel each posted runnable.
        Iterator iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            this.handler.removeCallbacks((Runnable) iterator.next());
        }

        this.handler = null;
        pendingTasks.clear();
    }

    public final void applyConfigs() {
        // Runs at most once between onOpen and onClose, and never after onClose, because
        // configApplied is set on entry and onClose sets it too.
        if (!this.configApplied && this.attached) {
            this.configApplied = true;

            // An empty setting string counts as missing, so only a non-empty value is parsed.
            final String configJson0 = CollectionUtils.nullIfEmpty(this.settings.values.get("library_throttle_config"));

            LibrariesThrottleConfig config3 = null;
            if (configJson0 != null) {
                try {
                    // A parse failure is reported and leaves config3 null, which lets the bundled
                    // config below take over.
                    config3 = this.jsonParser.parse(new ConfigNode(configJson0));
                } catch (final Throwable t) {
                    this.logger.report(
                            new IllegalStateException("Error on loading remote library throttle config.", t));
                }
            }

            // The bundled asset is read and parsed even when the remote setting parsed; its bytes
            // are decoded with the platform default charset.
            final byte[] configJson1 = this.remoteConfig.readRawAsset("LIBRARY_TOGGLE");
            LibrariesThrottleConfig config2 = null;
            if (configJson1 != null) {
                try {
                    final String configJson = CollectionUtils
                            .nullIfEmpty(new String(configJson1));

                    if (configJson != null) {
                        config2 = this.jsonParser.parse(new ConfigNode(configJson));
                    }
                } catch (final Throwable t) {
                    this.logger.report(
                            new IllegalStateException("Error on loading bundled library throttle config.", t));
                }
            }

            // PerformanceToggle ANDs this value with every toggle value it receives, so when it is
            // false performance monitoring is switched off even once its delay has elapsed.
            final boolean performanceEnabled =
                    BooleanParser.parse(this.settings.values.get("enable_performance_analytics"),
                            Boolean.FALSE);

            // The remote config wins over the bundled one; without either, no library is throttled.
            if (config3 == null) config3 = config2;
            if (config3 == null) config3 = new LibrariesThrottleConfig(Collections.EMPTY_MAP);

            final Map configs = config3.configs;
            // Each key is looked up in configs; the LibraryToggle kind number picks which
            // component LibraryToggle.accept changes for that library.
            this.scheduleLibrary("firebase:performance-monitoring",
                    configs,
                    new PerformanceToggle(this, performanceEnabled));
            this.scheduleLibrary("firebase:remote-config",
                    configs,
                    new LibraryToggle(this, 0));
            this.scheduleLibrary("firebase:realtime-remote-config",
                    configs,
                    new LibraryToggle(this, 1));
            this.scheduleLibrary("firebase:in-app-messaging",
                    configs,
                    new LibraryToggle(this, 2));
            this.scheduleLibrary("firebase:analytics",
                    configs,
                    new LibraryToggle(this, 3));
            this.scheduleLibrary("firebase:crashlytics",
                    configs,
                    new LibraryToggle(this, 4));
            this.scheduleLibrary("facebook:analytics",
                    configs,
                    new LibraryToggle(this, 5));
            this.scheduleLibrary("appsflyer:analytics",
                    configs,
                    new LibraryToggle(this, 6));
            this.scheduleLibrary("crash-sender",
                    configs,
                    new LibraryToggle(this, 7));
        }
    }

    /**
     * Wraps the passed toggle in a {@link ConfigDispatcher}, which only forwards while this processor
     * is attached, and enables, disables or schedules the library according to its throttle config.
     */
    public final void scheduleLibrary(final String library,
                                      final Map configs,
                                      final java.util.function.Consumer libraryStateSetter) {
        // Every path below goes through this wrapper, the immediate calls included, so a toggle
        // never runs once the processor is detached.
        final ConfigDispatcher callback =
                new ConfigDispatcher(0, this, libraryStateSetter);
        // A key missing from the map, which is every key when the empty fallback map is used,
        // means the library is enabled at once.
        final LibraryThrottleConfig config = (LibraryThrottleConfig) configs.get(library);
        final Logger2 logger = this.logger;
        if (config == null) {
            /* CASE: Library bound by default. */
            callback.accept(Boolean.TRUE);
            logger.info("No throttle config found for [" +
                    library +
                    "]. Library enabled.");
        } else {
            /* CASE: Library binding to be scheduled. */
            final long delay;

            final long enableAfterMillsFrom = config.enableAfterMillsFrom;
            // Negative from means off for the session, zero means immediate, and positive means a
            // delay drawn from from to to, which LibraryThrottleConfig keeps no smaller than from.
            if (enableAfterMillsFrom < 0L) delay = -1L;
            else if (enableAfterMillsFrom == 0L) delay = 0L;
            else {
                final long enableAfterMillsTo = config.enableAfterMillsTo;
                // With from=1000 and to=3000, range is 2000 and nextLong(2001) gives 0 to 2000, so
                // delay lies between 1000 and 3000; with from=to=5000, range is 0 and delay is
                // exactly 5000.
                final long range = enableAfterMillsTo - enableAfterMillsFrom;
                // Using `range + 1L' ensures that `bound' is reachable.
                delay = enableAfterMillsFrom + (range > 0L ? this.random.nextLong(range + 1L) : 0L);
            }

            if (delay == 0L) {
                /* Min delay, meaning that the library has to be enabled immediately. */
                callback.accept(Boolean.TRUE);
                logger.info("Enabling library immediately [" +
                        library +
                        "].");
            } else {
                /*
                 * A negative delay disables the library indefinitely. Remote Config is never disabled
                 * this way; it is enabled immediately instead.
                 */
                if ("firebase:remote-config".equals(library) && delay < 0L) {
                    // The remote-config key is the only one exempt, so a negative config for it
                    // still enables it, and the attempt is reported.
                    callback.accept(Boolean.TRUE);
                    logger.report(
                            new IllegalStateException("Trying to totally disable Remote Config. Skip."));
                } else {
                    /* CASE: Library to be bound after a certain delay. */
                    // Disable the target library for the current session first.
                    callback.accept(Boolean.FALSE);

                    // Only a positive delay is posted; a negative delay ends here with the library
                    // left off for the session.
                    if (delay > 0L) {
                        // Capped at 180000 ms: a drawn delay of 600000 is posted as 180000, while
                        // 2000 stays 2000.
                        final long actualDelay =
                                Math.min(delay, 180000L);
                        final androidx.fragment.app.f_2 bindingSchedule =
                                new androidx.fragment.app.f_2(this,
                                        callback,
                                        library,
                                        1);
                        // Added to pendingTasks before it is posted, so onClose can remove it from
                        // the handler.
                        this.pendingTasks.add(bindingSchedule);
                        this.handler.postDelayed(bindingSchedule, actualDelay);

                        logger.info("Scheduled enabling library [" +
                                library +
                                "] in: " +
                                actualDelay +
                                " ms.");
                    } else {
                        logger.info("Disabled library immediately [" +
                                library +
                                "].");
                    }
                }
            }
        }
    }
}
