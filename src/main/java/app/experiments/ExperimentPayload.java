/*
 * Holds one experiment's ids, trigger event, start time and two durations, and converts it to and
 * from a map of strings. toStringMap writes every field under its key, with the start time as
 * second-precision text and the durations as decimal text. fromMap runs validate first and then
 * parses those texts back, turning a bad date or number into an ExperimentException. A round trip
 * drops the start time's milliseconds.
 */
package app.experiments;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One A/B experiment the user takes part in, as stored for the analytics SDK: ids, the event
 * that starts it, its start time and how long it waits for the event and then lasts. Written
 * to and read from a string map.
 */
public class ExperimentPayload {
    /**
     * These texts are the map keys that toStringMap writes and fromMap reads, so a change here
     * affects both directions.
     */
    public static final String EXPERIMENT_ID_KEY = "experimentId";
    public static final String VARIANT_ID_KEY = "variantId";
    public static final String TRIGGER_EVENT_KEY = "triggerEvent";
    public static final String EXPERIMENT_START_TIME_KEY = "experimentStartTime";
    public static final String TRIGGER_TIMEOUT_KEY = "triggerTimeoutMillis";
    public static final String TIME_TO_LIVE_KEY = "timeToLiveMillis";

    /** The keys a stored experiment must have (the trigger event is optional). */
    public static final String[] KEYS = {
        EXPERIMENT_ID_KEY, EXPERIMENT_START_TIME_KEY, TIME_TO_LIVE_KEY, TRIGGER_TIMEOUT_KEY, VARIANT_ID_KEY
    };

    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date startTime;
    public final long triggerTimeoutMillis;
    public final long timeToLiveMillis;

    public ExperimentPayload(String experimentId, String variantId, String triggerEvent, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /**
     * A new formatter is made per call because SimpleDateFormat keeps mutable state. The pattern
     * has no milliseconds and no zone, so 12:00:00.750 is written as "…T12:00:00" and read back
     * 750 ms earlier, both times in the default time zone.
     */
    private static DateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    }

    public Map<String, String> toStringMap() {
        Map<String, String> map = new HashMap<>();
        map.put(EXPERIMENT_ID_KEY, experimentId);
        map.put(VARIANT_ID_KEY, variantId);
        // A null trigger event is still put into the HashMap, so the key is present with a null
        // value.
        map.put(TRIGGER_EVENT_KEY, triggerEvent);
        map.put(EXPERIMENT_START_TIME_KEY, dateFormat().format(startTime));
        map.put(TRIGGER_TIMEOUT_KEY, Long.toString(triggerTimeoutMillis));
        map.put(TIME_TO_LIVE_KEY, Long.toString(timeToLiveMillis));
        return map;
    }

    /** Throws when one of KEYS is missing from the map. */
    public static void validate(Map<String, String> map) throws ExperimentException {
        // Every absent key is gathered rather than stopping at the first. A map holding only
        // experimentId reports [experimentStartTime, timeToLiveMillis, triggerTimeoutMillis,
        // variantId], in KEYS order.
        List<String> missing = new ArrayList<>();
        for (String key : KEYS) {
            if (!map.containsKey(key)) {
                missing.add(key);
            }
        }
        if (!missing.isEmpty()) {
            throw new ExperimentException(
                "The following keys are missing from the experiment info map: " + missing);
        }
    }

    public static ExperimentPayload fromMap(Map<String, String> map) throws ExperimentException {
        // Only the presence of keys is checked here, so a key that maps to null still passes.
        validate(map);
        try {
            Date start = dateFormat().parse(map.get(EXPERIMENT_START_TIME_KEY));
            return new ExperimentPayload(
                map.get(EXPERIMENT_ID_KEY),
                map.get(VARIANT_ID_KEY),
                map.get(TRIGGER_EVENT_KEY),
                start,
                Long.parseLong(map.get(TRIGGER_TIMEOUT_KEY)),
                Long.parseLong(map.get(TIME_TO_LIVE_KEY)));
        } catch (ParseException e) {
            // Both kinds of failure are wrapped with their cause kept, so callers handle a single
            // checked exception type.
            throw new ExperimentException("Could not process experiment: parsing experiment start time failed.", e);
        } catch (NumberFormatException e) {
            throw new ExperimentException("Could not process experiment: one of the durations could not be converted into a long.", e);
        }
    }
}
