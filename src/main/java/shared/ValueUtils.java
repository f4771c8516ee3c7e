package shared;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import model.AccountPayload;

/** Checks on plain values. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** True when the text is not null and not empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The payload as a JSON object, for example {"value":"abc"}. */
    public static String toJson(AccountPayload payload) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject().name("value").value(payload.value).endObject();
        writer.close();
        return out.toString();
    }
}
