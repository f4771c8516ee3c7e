package analytics;
import app.analytics.EventParams;

import java.util.function.Consumer;

/** A yes/no parameter of an analytics event, put under "value"; the kind is kept as given. */
public final class EventOptions implements Consumer<Object> {
    public final int kind;
    public final boolean flag;

    public EventOptions(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void accept(Object target) {
        ((app.analytics.EventParams) target).putValue(flag, "value");
    }
}
