package app.routing;

import java.util.function.Supplier;

import app.dispatch9.EnterExitFactory;
import app.dispatch9.TransitionHost;
import app.order2.PassengerOrder;

/**
 * Makes the child screen a router opens for an order; the kind picks the screen as in
 * EnterExitFactory (2 the cancel screen, 8 the chat with the order's company). The screens are
 * built on the host the router launches through.
 */
public final class OrderActionFactory implements Supplier<Object> {
    public final Router router;
    public final PassengerOrder order;
    public final int kind;

    public OrderActionFactory(Router router, PassengerOrder order, int kind) {
        this.router = router;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (router.launcher instanceof TransitionHost) {
            return new EnterExitFactory((TransitionHost) router.launcher, order, kind).get();
        }
        throw new IllegalStateException("The router has no screen host to build the order's screen on");
    }
}
