package loading;

import logging.Logger2;

/** Loads what a payment screen starts with (the intent and the saved payment method); problems go to its logger. */
public final class PaymentMethodLoader {
    public final Logger2 logger;

    public PaymentMethodLoader(Logger2 logger) {
        this.logger = logger;
    }
}
