package transport;

import delivery.Event;
import delivery.ResultCallback;

/** Sends crash reports: each event is handed over, and the callback is told once it went out or failed. */
public interface Transport {
    void send(Event event, ResultCallback callback);
}
