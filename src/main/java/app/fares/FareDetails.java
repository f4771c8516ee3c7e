package app.fares;

/** The breakdown of a class's fare: base amount, demand multiplier, total, and whether it is urgent. */
public final class FareDetails {
    public final Object baseAmount;
    public final Object multiplier;
    public final Object totalAmount;
    public final boolean urgent;

    public FareDetails(Object baseAmount, Object multiplier, Object totalAmount, boolean urgent) {
        this.baseAmount = baseAmount;
        this.multiplier = multiplier;
        this.totalAmount = totalAmount;
        this.urgent = urgent;
    }
}
