package app.events2;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogData;
import app.network.ApiClient;
import app.ui.LogLevel;

/**
 * The log sink of the server's error log: it keeps the error lines, written as "E/tag: message",
 * with the API client, the app source and the session they go out with.
 */
public final class ErrorLogSink extends TripRepository {
    public final ApiClient api;
    public final String source;
    public final String sessionId;
    public final List<String> lines = new ArrayList<>();

    public ErrorLogSink(ApiClient api, String source, String sessionId) {
        this.api = api;
        this.source = source;
        this.sessionId = sessionId;
    }

    @Override
    public void log(LogLevel level, String tag, String message, LogData data, Throwable throwable) {
        if (level != LogLevel.ERROR) {
            return;
        }
        String text = message != null ? message : throwable != null ? String.valueOf(throwable.getMessage()) : "";
        synchronized (lines) {
            lines.add("E/" + tag + ": " + text);
        }
    }
}
