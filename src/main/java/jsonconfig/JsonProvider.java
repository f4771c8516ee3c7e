package jsonconfig;

import org.json.JSONObject;

import kotlinx.serialization.SerializationStrategy;

/** The app's JSON format: json turns values (maps, lists, strings, numbers) into JSON text. */
public final class JsonProvider {
    public static final Json json = new Json();

    private JsonProvider() {
    }

    /** Encodes values as JSON text; the serializer names the value's type, which the value itself shows here. */
    public static final class Json {
        public String encode(SerializationStrategy<?> serializer, Object value) {
            Object wrapped = JSONObject.wrap(value);
            return wrapped == null ? "null" : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        }
    }
}
