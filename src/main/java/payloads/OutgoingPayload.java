package payloads;

import java.util.LinkedHashMap;

/** A payload the app sends as JSON: its fields by name, in the order they were put. */
public class OutgoingPayload extends LinkedHashMap<String, Object> {
}
