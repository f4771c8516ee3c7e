package app.payment2;

import java.util.ArrayList;
import java.util.List;

import app.message.Money;

/** A payment gateway as listed to the user, with the prices (fees or bonuses) it applies. */
public final class GatewayListing {
    public final List<Money> prices;

    public GatewayListing(List<Money> prices) {
        this.prices = prices == null ? new ArrayList<>() : prices;
    }
}
