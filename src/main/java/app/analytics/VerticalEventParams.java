package app.analytics;

import java.util.function.Consumer;

import api.ServiceType;

/**
 * The business vertical an analytics event is about (for example the delivery button shown), put
 * under "vertical"; the kind is kept as given.
 */
public final class VerticalEventParams implements Consumer<Object> {
    public final ServiceType vertical;
    public final int kind;

    public VerticalEventParams(ServiceType vertical, int kind) {
        this.vertical = vertical;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        ((EventParams) target).putString("vertical", String.valueOf(vertical));
    }
}
