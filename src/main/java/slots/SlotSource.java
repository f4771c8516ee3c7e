package slots;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The request slots of screens started for a result: what each pending request carries, by key. */
public final class SlotSource {
    public static final Map<Object, Object> slots = new ConcurrentHashMap<>();

    private SlotSource() {
    }
}
