package app.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import app.dispatch6.DelegatingAdapter;
import app.protocol.ProtocolMessage;

/** Small helpers of the dispatch code: list mapping, joining for logs, text checks, message bytes. */
public final class Utils {
    private Utils() {
    }

    /** Each item passed through the mapper, in order. */
    public static List mapList(Collection items, Function mapper) {
        ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            out.add(mapper.apply(item));
        }
        return out;
    }

    /** The items, each passed through the mapper, joined with the separator. */
    public static String join(Iterable items, String separator, Function mapper) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(mapper.apply(item));
        }
        return sb.toString();
    }

    /** True when the text holds at least one non-whitespace character. */
    public static boolean hasText(CharSequence text) {
        return app.util.Strings.hasText(text);
    }

    /** The message in the wire format. */
    public static byte[] encode(ProtocolMessage message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new DelegatingAdapter(out, 12), true, null);
        return out.toByteArray();
    }
}
