package app.payments;

import logging.Logger2;

/** Updates a payment's status on the server; failures are written to its logger. */
public class StatusUpdater {
    public final Logger2 logger = Logger2.forClass(StatusUpdater.class);
}
