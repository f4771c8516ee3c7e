// Stand-in for Firebase Messaging's JSON encoder of telemetry events, which is not served here: it
// writes a TelemetryEvent's fields as one JSON object (UTF-8); nothing is ever sent.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import telemetry.TelemetryEvent;

public final class p_2 {
    /** The shared encoder. */
    public static final p_2 a = new p_2();

    private p_2() {
    }

    public void encode(Object event, OutputStream out) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> field : ((TelemetryEvent) event).fields.entrySet()) {
                json.put(field.getKey(), field.getValue());
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        out.write(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
