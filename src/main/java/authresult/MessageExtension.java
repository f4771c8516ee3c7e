package authresult;

import java.util.Map;

/**
 * One message extension of a 3-D Secure answer: its name and id, whether the ACS marks it
 * critical, and its data flattened to text values.
 */
public final class MessageExtension {
    public final String name;
    public final boolean criticalityIndicator;
    public final String id;
    public final Map<String, String> data;

    public MessageExtension(String name, boolean criticalityIndicator, String id, Map<String, String> data) {
        this.name = name;
        this.criticalityIndicator = criticalityIndicator;
        this.id = id;
        this.data = data;
    }
}
