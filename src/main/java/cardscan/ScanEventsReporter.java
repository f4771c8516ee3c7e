package cardscan;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reports the card scan screen's analytics events, each with its parameters. */
public final class ScanEventsReporter {
    /** Gives the parameters common to all events (a DefaultParamsProvider). */
    public final Object paramsProvider;

    public ScanEventsReporter(Object paramsProvider) {
        this.paramsProvider = paramsProvider;
    }

    /** The event parameters for the given common parameters, in their order. */
    public static Map<String, Object> toEventParams(Map<String, String> params) {
        return new LinkedHashMap<>(params);
    }

    public void fireEvent(String name, Map<String, ?> params) {
        Log.d("CardScan", name + " " + params);
    }
}
