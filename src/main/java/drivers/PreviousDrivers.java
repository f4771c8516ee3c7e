package drivers;

/**
 * The passenger's previous drivers offer: the price of ordering one of them again, for drivers
 * met five times or fewer.
 */
public final class PreviousDrivers {
    public final Object fiveTimesOrLessPrice;

    public PreviousDrivers(Object fiveTimesOrLessPrice) {
        this.fiveTimesOrLessPrice = fiveTimesOrLessPrice;
    }
}
