package app.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices the server quoted for a region: the price of each zone tariff (zonePrices) and the
 * extra items shown with them. Pipeline.EMPTY stands for no prices.
 */
public final class PriceList {
    public List zonePrices;
    public ArrayList extras;
}
