package app.links;

import java.util.Map;

/**
 * A request to open a part of the app from a link or a notification: its parameters by name
 * (NAVIGATION_INFO_TYPE says which kind of page).
 */
public final class LinkRequest {
    public final Map<String, String> params;

    public LinkRequest(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getParameters() {
        return params;
    }

    @Override
    public String toString() {
        return "LinkRequest(params=" + params + ")";
    }
}
