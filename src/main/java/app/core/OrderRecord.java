package app.core;
import app.core.OrderRecord;

import app.context.OrderContext;
import java.util.List;
import reactive.Clock;

/**
 * What a screen needs to start: the holder of its screens, the clock its work runs on and the
 * order context. Screens unpack it in their constructors.
 */
public final class OrderRecord implements app.base.ScreenHost {
    public final List holder;
    public final Clock clock;
    public final OrderContext context;

    public OrderRecord(List holder, Clock clock, OrderContext context) {
        this.holder = holder;
        this.clock = clock;
        this.context = context;
    }
}
