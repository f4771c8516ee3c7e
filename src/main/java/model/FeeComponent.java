package model;

/** One part of a fee: a percentage and a fixed amount (in minor units). */
public final class FeeComponent {
    public final double percent;
    public final long amount;

    public FeeComponent(double percent, long amount) {
        this.percent = percent;
        this.amount = amount;
    }
}
