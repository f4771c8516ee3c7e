package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import app.collections.LazyValue;
import app.tracking.AnalyticsClient;
import logging.Logger2;

/**
 * The app's analytics front: every call records one named event with its optional parameters. The parameters
 * come as EventParams, or as a filler (a consumer that puts its values into a new EventParams). Events go to
 * the listener when one is set (the analytics SDK's bridge) as (name, EventParams or null), and their names
 * are kept in memory, newest last, up to MAX_EVENTS.
 */
public final class Analytics {

    public static final int MAX_EVENTS = 200;
    /** The front as the component graph hands it out (its holders' analyticsProvider). */
    public static final Analytics INSTANCE = new Analytics();

    private static final Logger2 LOG = Logger2.forClass(Analytics.class);
    private static final List<String> events = new ArrayList<>();

    public static AnalyticsClient client;
    public static LazyValue surveyState;
    public static LazyValue metadataProvider;
    /** Receives (event name, EventParams or null) for every event. */
    public static volatile BiConsumer<String, Object> listener;

    private Analytics() {
    }

    /** The event name for the given mode; the mode flag does not change the name. */
    public static String event(String name, boolean mode) {
        return name;
    }

    public static void track(String name) {
        record(name, null);
    }

    public static void track(String name, Object params) {
        record(name, params);
    }

    public static void trackWith(String name, Object params) {
        record(name, params);
    }

    public static void trackWithParams(String name, Object params) {
        record(name, params);
    }

    public static void trackEvent(String name) {
        record(name, null);
    }

    public static void trackEvent(String name, Object params) {
        record(name, params);
    }

    public static void trackPrimary(String name, Object params) {
        record(name, params);
    }

    public static void trackSecondary(String name, Object params) {
        record(name, params);
    }

    public static void trackClick(String name) {
        record(name, null);
    }

    public static void trackScreen(String name) {
        record(name, null);
    }

    public static void log(String name) {
        record(name, null);
    }

    public static void logEvent(String name) {
        record(name, null);
    }

    public static void logEvent(String name, Object params) {
        record(name, params);
    }

    public static void logEventWithParams(String name, Object params) {
        record(name, params);
    }

    public static void logWithProperties(String name, Object params) {
        record(name, params);
    }

    public static void logEventName(String name) {
        record(name, null);
    }

    public static void logAppEvent(String name) {
        record(name, null);
    }

    public static void logClick(String name) {
        record(name, null);
    }

    public static void logScreen(String name) {
        record(name, null);
    }

    public static void logCustomEvent(String name) {
        record(name, null);
    }

    public static void logSimpleEvent(String name) {
        record(name, null);
    }

    public static void logPlainEvent(String name) {
        record(name, null);
    }

    /** The names of the recorded events, oldest first. */
    public static List<String> recordedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** The parameters as EventParams: given ones as they are, a filler run on a new EventParams, or null. */
    public static EventParams paramsOf(Object params) {
        if (params == null || params instanceof EventParams) {
            return (EventParams) params;
        }
        EventParams values = new EventParams();
        if (params instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) params).accept(values);
            return values;
        }
        if (params instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, ?>) params).invoke(values);
            return values;
        }
        try {
            for (java.lang.reflect.Method m : params.getClass().getMethods()) {
                if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge()) {
                    m.invoke(params, values);
                    return values;
                }
            }
        } catch (ReflectiveOperationException e) {
            LOG.error("Analytics parameters failed", e);
        }
        return values;
    }

    private static void record(String name, Object params) {
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(name);
        }
        LOG.debug("Event {}", name);
        BiConsumer<String, Object> target = listener;
        if (target != null) {
            target.accept(name, paramsOf(params));
        }
    }
}
