package events;

import java.util.List;

/**
 * What the tips screen shows: the current tip amount and the tip options to offer.
 */
public final class TipsInfo {
    public final double amount;
    public final List options;

    public TipsInfo(double amount, List options) {
        this.amount = amount;
        this.options = options;
    }
}
