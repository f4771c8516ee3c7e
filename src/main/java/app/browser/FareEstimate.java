package app.browser;

/** A fare estimate: the base amount, the multiplier applied to it, and the total. */
public final class FareEstimate {
    public final Object baseAmount;
    public final Object multiplier;
    public final Object totalAmount;
    /** The estimate's id, as a class price names it (ClassPrice.estimateId). */
    public Object id;

    public FareEstimate(Object baseAmount, Object multiplier, Object totalAmount) {
        this.baseAmount = baseAmount;
        this.multiplier = multiplier;
        this.totalAmount = totalAmount;
    }
}
