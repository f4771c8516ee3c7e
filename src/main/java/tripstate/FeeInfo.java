package tripstate;

import app.message.Money;

/**
 * The fee line of a payment screen: its mode (an enum kept as ordinal + 1; 1 hides the line, 2
 * uses the route's fee label, 3 the alternative one), the text put before the label and the fee
 * amount, if any.
 */
public final class FeeInfo {
    public final int mode;
    public final String prefix;
    public final Money amount;

    public FeeInfo(int mode, String prefix, Money amount) {
        this.mode = mode;
        this.prefix = prefix;
        this.amount = amount;
    }
}
