package app.api;

/**
 * Trip status sent by the server; wire values start at 1. Callers switch on ordinal(): 14-17 are
 * search steps grouped under SEARCH, 3, 6 and 9 refine the cancellation before them, 19 groups
 * under STARTED (20), 22-23 under ARRIVED (21), and 24-28 are TRANSFERRING to FINISHED_UNPAID.
 * Keep the order.
 */
public enum TripState {
    CANCELLED_BY_DRIVER(1),
    CANCELLED_DECIDED_NOT_TO_GO(2),
    CANCELLED_NO_PASSENGER(3),
    CANCELLED_NO_PASSENGER_CONFIRMED(4),
    CANCELLED_NO_TAXI(5),
    CANCELLED_DRIVER_OFFLINE(6),
    CANCELLED_DRIVER_OFFLINE_ASSIGNED(7),
    CANCELLED_BY_DISPATCHER(8),
    CANCELLED_SEARCH_EXCEEDED(9),
    CANCELLED_SEARCH_EXCEEDED_PREORDER(10),
    CANCELLED_BY_SYSTEM(11),
    CANCELLED_PAYMENT_FAILED(12),
    CANCELLED_OTHER(13),
    SEARCH(14),
    SEARCH_NEARBY(15),
    SEARCH_WIDE(16),
    SEARCH_OFFERS(17),
    SEARCH_PREORDER(18),
    ASSIGNED(19),
    ACCEPTED(20),
    STARTED(21),
    ARRIVED(22),
    ARRIVED_WAITING(23),
    ARRIVED_PAID_WAITING(24),
    TRANSFERRING(25),
    REVIEW_SUMMARY(26),
    PAYMENT(27),
    FINISHED_PAID(28),
    FINISHED_UNPAID(29);

    public final int value;

    TripState(int value) {
        this.value = value;
    }

    /** Unknown values, including 0, give null. */
    public static TripState fromValue(int value) {
        TripState[] all = values();
        return value >= 1 && value <= all.length ? all[value - 1] : null;
    }
}
