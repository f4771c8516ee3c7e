package app.wallet;

/** The kinds of row in the wallet list, by view type (ordinal): a wallet, and the row to add a new one. */
public enum WalletItemType {
    WALLET,
    NEW_WALLET
}
