package app.ui.cards;

/** A wallet card in the wallets list: the merchant, the balance text, its look and whether it offers a top-up. */
public class Aggregator {
    public final String merchantName;
    public final String balance;
    public final boolean rounded;
    public final boolean topUpVisible;

    public Aggregator(String merchantName, String balance, boolean rounded, boolean topUpVisible) {
        this.merchantName = merchantName;
        this.balance = balance;
        this.rounded = rounded;
        this.topUpVisible = topUpVisible;
    }
}
