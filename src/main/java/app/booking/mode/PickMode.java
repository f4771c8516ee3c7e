package app.booking.mode;

/** Which point of the route the booking screen is picking; the screen's title follows it. */
public enum PickMode {
    PICKUP,
    DESTINATION,
    STOP
}
