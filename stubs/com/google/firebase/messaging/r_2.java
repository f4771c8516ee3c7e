// Stand-in for the Firebase Cloud Messaging SDK's RemoteMessage, which is not served here (no
// push service delivers messages): it holds the message bundle and reads its data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    // The whole message bundle: data keys plus the "google."/"gcm." fields.
    public final Bundle a_3;
    private Map<String, String> data;

    public r_2(Bundle bundle) {
        this.a_3 = bundle;
    }

    // The data payload: the bundle's string values, without the reserved message fields.
    public Map<String, String> g() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : a_3.keySet()) {
                Object value = a_3.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }
}
