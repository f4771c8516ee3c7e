package app.tracking;

import java.util.function.Consumer;

/**
 * One parameter of an analytics event, put under the key its kind names: 2 a count ("count"), 6 a
 * failure result ("reason"); any other kind puts the value under "value".
 */
public final class EventParams implements Consumer<Object> {
    public final Object value;
    public final int kind;

    public EventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        String key;
        switch (kind) {
            case 2:
                key = "count";
                break;
            case 6:
                key = "reason";
                break;
            default:
                key = "value";
                break;
        }
        ((app.analytics.EventParams) target).putValue(value, key);
    }
}
