package customers;

/** The customer's profile that goes with an order's delivery payload to the delivery endpoint. */
public class CustomerProfile {
}
