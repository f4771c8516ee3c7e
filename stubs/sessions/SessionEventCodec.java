// Stand-in for the Firebase Sessions SDK's session event encoder, which is not served here: it writes
// the event as JSON text for the app's own log; nothing is sent to Firebase.
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a session event into JSON text. */
public final class SessionEventCodec {
    public static final Encoder ENCODER = new Encoder();

    private SessionEventCodec() {
    }

    public static final class Encoder {
        /** The event's type, session data and app info, each written as its text. */
        public String encode(SessionEvent event) {
            JSONObject json = new JSONObject();
            try {
                json.put("event_type", String.valueOf(event.eventType));
                json.put("session_data", String.valueOf(event.sessionData));
                json.put("application_info", String.valueOf(event.applicationInfo));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }
}
