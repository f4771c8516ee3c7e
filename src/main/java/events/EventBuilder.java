/*
 * Collects a stored transport event's fields in public mutable fields, and build turns them into
 * an immutable EventBuilder.Event. build reports every missing required field in one
 * IllegalStateException instead of failing on the first. Event copies only metadata into its own
 * unmodifiable map; payload and the byte arrays are the same objects the builder holds.
 */
package events;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the fields of a stored transport event; build checks that the transport name and payload are
 * set and gives the immutable event.
 */
public final class EventBuilder {
    public String transportName;
    public Object payload;
    /**
     * Primitive times default to 0 when unset, so build cannot tell them apart from a real zero
     * and does not check them.
     */
    public long timestampMs;
    public long uptimeMs;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    public Map<String, String> metadata;

    /** One transport event as stored. */
    public static final class Event {
        public final String transportName;
        public final Object payload;
        public final long timestampMs;
        public final long uptimeMs;
        public final Integer code;
        public final Integer productId;
        public final String pseudonymousId;
        public final byte[] experimentIdsClear;
        public final byte[] experimentIdsEncrypted;
        public final Map<String, String> metadata;

        Event(EventBuilder builder) {
            transportName = builder.transportName;
            payload = builder.payload;
            timestampMs = builder.timestampMs;
            uptimeMs = builder.uptimeMs;
            code = builder.code;
            productId = builder.productId;
            pseudonymousId = builder.pseudonymousId;
            experimentIdsClear = builder.experimentIdsClear;
            experimentIdsEncrypted = builder.experimentIdsEncrypted;
            // The HashMap copy means later changes to the builder's map do not reach the event; a
            // null map here would throw, which build prevents by checking metadata first.
            metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
        }
    }

    public Event build() {
        // The message uses encodedPayload and autoMetadata for the payload and metadata fields;
        // with transportName and metadata both null it reads "Missing required properties:
        // transportName autoMetadata".
        StringBuilder missing = new StringBuilder();
        if (transportName == null) {
            missing.append(" transportName");
        }
        if (payload == null) {
            missing.append(" encodedPayload");
        }
        if (metadata == null) {
            missing.append(" autoMetadata");
        }
        if (missing.length() > 0) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Event(this);
    }
}
