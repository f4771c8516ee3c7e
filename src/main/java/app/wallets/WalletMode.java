package app.wallets;

/**
 * Whether the wallet is available to the user.
 */
public enum WalletMode {
    ENABLED,
    DISABLED
}
