package delivery;

/** How a delivery page gets the customer data (DeliveryConfig.method, read by its ordinal in TaskDispatcher kind 5). */
public enum DeliveryMethod {
    /** Posted as the page's form body (customerData=...). */
    POST,
    /** Added to the page's address as its customerData query parameter. */
    QUERY
}
