package app.wallet;

/** Creates a wallet for a chosen merchant; the payment flow hands it to the merchant selection step. */
public interface WalletCreator {
    /** Goes on with the wallet creation once there are several merchants to choose from. */
    reactive.ActivityObservable select(java.util.Collection merchants);
}
