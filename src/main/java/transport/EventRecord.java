package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A telemetry event as the event store keeps it: the transport it goes out on, its encoded
 * payload, its wall-clock and uptime timestamps, an optional code, product id, pseudonymous id and
 * experiment id blobs, and its metadata (name to value).
 */
public final class EventRecord {
    public final String transportName;
    public final Payload payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Integer code;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, Payload payload, long timestampMs, long uptimeMs, Integer code,
            Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.code = code;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
        this.metadata = metadata == null ? Collections.emptyMap() : new HashMap<>(metadata);
    }
}
