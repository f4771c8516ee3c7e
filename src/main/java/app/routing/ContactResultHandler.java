package app.routing;

import java.util.function.Consumer;

/**
 * Takes the result of a child screen opened through a router, chosen by kind (10 the company
 * contact screen of an order); the last result is kept for the presenter.
 */
public final class ContactResultHandler implements Consumer<Object> {
    public final Router router;
    public final int kind;
    /** The last result received, or null. */
    public Object result;

    public ContactResultHandler(Router router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.result = result;
    }
}
