package app.presenters;

import app.message.Address2;

/**
 * One payment attempt of the wallet screen, which startPayment runs through its steps: the picked
 * address and price (action 4), the second address (action 5) or a new price (action 7) set on the
 * pending attempt before it runs again. A new wallet starts from an empty one (action 3).
 */
public final class WalletPaymentState {
    public Address2 address;
    // A Money (action 7), or what e4_2.g gives for the picked currency (action 4).
    public Object price;
    public Address2 secondaryAddress;
}
