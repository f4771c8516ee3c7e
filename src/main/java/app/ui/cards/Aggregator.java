package app.ui.cards;

/**
 * A wallet card in the wallets list: the merchant, the balance text, its look and whether it offers a top-up;
 * its top-up button (TaskRunnable 16) tops up the card's wallet (address) in its currency.
 */
public class Aggregator extends app.wallet.TopUpOption {
    public final String merchantName;
    public final String balance;
    public final boolean rounded;
    public final boolean topUpVisible;

    public Aggregator(Object address, Object currency, String merchantName, String balance, boolean rounded, boolean topUpVisible) {
        super(address, currency);
        this.merchantName = merchantName;
        this.balance = balance;
        this.rounded = rounded;
        this.topUpVisible = topUpVisible;
    }
}
