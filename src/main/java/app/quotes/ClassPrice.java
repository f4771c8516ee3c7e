package app.quotes;

import app.message.FareNote;

/**
 * The price quoted for one service class: its type and amount, a secondary amount with the id of
 * the estimate that explains it, whether demand is high or the ride is urgent, and a fare note.
 */
public final class ClassPrice {
    public Object priceType;
    public Object amount;
    public Object secondaryAmount;
    public Object estimateId;
    public boolean urgent;
    public boolean highDemand;
    public FareNote fare;
}
