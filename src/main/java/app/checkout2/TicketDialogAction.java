package app.checkout2;

/**
 * What a button of the ticket screen's dialogs sends: 0 to 4 mark the choices that carry a result,
 * 21 is the plain OK or cancel. Its event is EventFactory's of the same kind (4: PICKUP_TIME; 21: none).
 */
public final class TicketDialogAction implements java.util.function.Supplier {
    public final int id;

    public TicketDialogAction(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return new EventFactory(id).get();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TicketDialogAction && ((TicketDialogAction) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
