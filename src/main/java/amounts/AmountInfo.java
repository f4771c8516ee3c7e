package amounts;

/** One amount row of the trip details: the amount, and whether it is shown with a badge. */
public final class AmountInfo {
    public final double amount;
    public final boolean highlighted;

    public AmountInfo(double amount, boolean highlighted) {
        this.amount = amount;
        this.highlighted = highlighted;
    }
}
