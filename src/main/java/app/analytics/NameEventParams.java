package app.analytics;

import java.util.function.Consumer;

/**
 * One named value of an analytics event; kind picks the key:
 * 0: the clicked menu item ("item"); 1: the saved place's contact id ("contact_id").
 */
public final class NameEventParams implements Consumer<Object> {
    public final String value;
    public final int kind;

    public NameEventParams(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        EventParams params = (EventParams) target;
        params.putString(kind == 0 ? "item" : "contact_id", value);
    }
}
