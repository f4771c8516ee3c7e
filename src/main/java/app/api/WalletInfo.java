package app.api;

import java.util.List;

/** The passenger's wallet as the payment screens read it: its entries (balances and methods). */
public final class WalletInfo {
    public List entries;
}
