package endpoints;

import org.json.JSONException;
import org.json.JSONObject;

import app.endpoint.Endpoint;
import network.NetworkRequest2;

/**
 * Reads back a server endpoint stored as JSON (the last endpoint that worked): its URL under
 * "endpoint" (as EndpointSerializer writes it) or "url", and optionally its "id", "key" and "flag".
 */
public final class EndpointParser {
    private EndpointParser() {
    }

    public static Endpoint parse(JSONObject json) throws JSONException {
        String url = json.has("endpoint") ? json.getString("endpoint") : json.getString("url");
        String id = json.has("id") && !json.isNull("id") ? json.getString("id") : null;
        String key = json.has("key") && !json.isNull("key") ? json.getString("key") : null;
        boolean flag = json.optBoolean("flag", false);
        return new Endpoint(NetworkRequest2.parse(url), id, null, flag, key);
    }
}
