package screen;

/** The list of the passenger's wallets, sent to the payment screen with an event. */
public class WalletList {
}
