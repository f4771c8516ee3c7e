package app.api;

import app.message.Address2;

/** A payment entry of the account, found by its key in the account's payment flags. */
public final class PaymentEntry {
    public Address2 key;
}
