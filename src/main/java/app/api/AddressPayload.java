package app.api;

import app.message.Address2;

/** The body that confirms a wallet top-up: the id of its transaction. */
public final class AddressPayload {
    public Address2 id;
}
