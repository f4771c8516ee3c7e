/*
 * Pairs a guid with a parameter map as a value whose equality, hash and text all derive from both
 * fields.
 */
package analytics.session;

import java.util.Map;
import java.util.Objects;

/** The body of a fraud-detection request: the device's guid (empty when unknown) and the nested parameters. */
public final class RequestPayload {
    public final String guid;
    public final Map<String, ?> params;

    public RequestPayload(String guid, Map<String, ?> params) {
        this.guid = guid;
        // The map is kept as given, not copied, so later changes by the caller show in equals and
        // hashCode.
        this.params = params;
    }

    public String getGuid() {
        return guid;
    }

    public Map<String, ?> getParams() {
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestPayload)) return false;
        RequestPayload that = (RequestPayload) o;
        // Objects.equals tolerates null fields; params compare by map contents.
        return Objects.equals(guid, that.guid) && Objects.equals(params, that.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, params);
    }

    @Override
    public String toString() {
        return "RequestPayload(guid=" + guid + ", params=" + params + ")";
    }
}
