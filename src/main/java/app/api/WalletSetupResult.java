package app.api;

import app.message.Address2;

/** The outcome of setting up the passenger's wallet: whether it worked and the new wallet's id. */
public final class WalletSetupResult {
    public boolean success;
    public Address2 walletId;
}
