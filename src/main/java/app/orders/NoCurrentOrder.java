package app.orders;

/** Stands for "the user has no current order" in a stream of orders. */
public final class NoCurrentOrder {
    public static final NoCurrentOrder INSTANCE = new NoCurrentOrder();

    private NoCurrentOrder() {
    }

    @Override
    public String toString() {
        return "NoCurrentOrder";
    }
}
