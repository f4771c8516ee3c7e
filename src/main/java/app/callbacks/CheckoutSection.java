package app.callbacks;

/** The checkout section of a ride's screen; ride holds the ride data it shows (notice and badge). */
public class CheckoutSection {
    public Object ride;
}
