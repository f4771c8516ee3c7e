package app.wallet;

/** Creates a wallet for a chosen merchant; the payment flow hands it to the merchant selection step. */
public interface WalletCreator {
}
