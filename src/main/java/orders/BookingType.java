package orders;

/** How an order is booked: for now or in advance (a pre-order). */
public enum BookingType {
    INSTANT_BOOKING,
    PRE_BOOKING
}
