package requests;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The headers every web page request of the payment screens carries. */
public final class HeaderFactory {

    public Map<String, String> headers() {
        Map<String, String> headers = new LinkedHashMap<>();
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) {
            headers.put("User-Agent", agent);
        }
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());
        return headers;
    }
}
