package app.wallet;

/** A way to top up the wallet: the payment account to top up from and its currency. */
public class TopUpOption {
    public final Object address;
    public final Object currency;

    public TopUpOption(Object address, Object currency) {
        this.address = address;
        this.currency = currency;
    }
}
