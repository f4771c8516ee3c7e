package payment;

import model.CustomerDetails;
import model.EntityId;
import options.PaymentOptions;
import reactive.Single;

/** Creates the payment of a checkout: for an order, with the chosen payment options and customer. */
public interface PaymentFlow {
    /** The created payment; customer may be null when none is known. */
    Single createPayment(EntityId order, PaymentOptions options, CustomerDetails customer);
}
