package wallet;

/** Picks the wallet payment method saved for an owner. */
public class WalletSelector {
}
