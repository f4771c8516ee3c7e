package app.json;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** Decodes response bodies (JSON text) with the kotlinx JSON format it wraps. */
public final class JsonDecoder {
    public final Json json;

    public JsonDecoder(Json json) {
        this.json = json;
    }

    /** The value the strategy reads from the body; a malformed body throws. */
    public <T> T decode(String body, DeserializationStrategy<? extends T> strategy) {
        return json.decodeFromString(strategy, body);
    }
}
