package serialization;

import endpoints.ResolvedEndpoint;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes the last connected endpoint as JSON for the settings store. */
public final class EndpointSerializer {
    private EndpointSerializer() {
    }

    public static JSONObject toJson(ResolvedEndpoint endpoint) throws JSONException {
        if (endpoint == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("endpoint", endpoint.describe());
        return json;
    }
}
