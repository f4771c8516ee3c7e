package suggest;

/**
 * The source of a suggested address taken from the passenger's recent trips.
 */
public final class RecentSource {
    public static final RecentSource INSTANCE = new RecentSource();

    private RecentSource() {
    }
}
