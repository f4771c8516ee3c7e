package app.order;

/**
 * The result a button of an order screen dialog reports when tapped; id tells the buttons apart
 * (0 acknowledges a payment notice, 1 changes the time, 2 is the cancel choice of the confirm
 * dialog).
 */
public final class OrderDialogActions {
    public final int id;

    public OrderDialogActions(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderDialogActions && ((OrderDialogActions) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
