package app.params;

import java.util.function.Consumer;

/** The parameters of an order cancel event: the reason code and the text the user typed, if any. The kind is kept as given. */
public final class EventParams implements Consumer<Object> {
    public final int kind;
    public final Object reason;
    public final String text;

    public EventParams(int kind, Object reason, String text) {
        this.kind = kind;
        this.reason = reason;
        this.text = text;
    }

    @Override
    public void accept(Object target) {
        app.analytics.EventParams params = (app.analytics.EventParams) target;
        params.putReason(reason, "reason");
        params.putText("comment", text);
    }
}
