package app.api;

import app.message.TransactionId;

/** The body that confirms a wallet top-up: the id of its transaction. */
public final class AddressPayload {
    public TransactionId id;
}
