package app.payments;

import java.util.HashMap;

/** The state of a payment flow: its values by name (the current user under CurrentUser.KEY, ...). */
public class PaymentState extends HashMap<String, Object> {
}
