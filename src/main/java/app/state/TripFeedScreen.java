package app.state;

/** A ride-order screen whose state holds the live trip feed (FilterPredicate variant 9). */
public final class TripFeedScreen {
    public State state5;

    /** The screen's state: tripFeed emits the feed's snapshots. */
    public static final class State {
        public w50.l tripFeed;
    }
}
