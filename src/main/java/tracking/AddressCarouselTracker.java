package tracking;

/** Remembers the last step taken on the main screen's address carousel (0 before any). */
public final class AddressCarouselTracker {
    public static volatile int state;

    private AddressCarouselTracker() {
    }

    public static void track(int step) {
        state = step;
    }
}
