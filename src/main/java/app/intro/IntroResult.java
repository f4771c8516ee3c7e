package app.intro;

import app.orders.OrderSnapshot;

/** The result of a payment step shown as an intro: the order it belongs to and the step's data. */
public final class IntroResult {
    public final OrderSnapshot order;
    public Object data;

    public IntroResult(OrderSnapshot order) {
        this.order = order;
    }
}
