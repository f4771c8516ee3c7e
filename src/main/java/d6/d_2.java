package d6;

import java.util.LinkedHashMap;

/**
 * Collects predefined method signatures: a maps each JVM signature ("Owner.name(params)ret") to the
 * info registered for it; a later definition with the same signature replaces the earlier one.
 */
public final class d_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();
}
