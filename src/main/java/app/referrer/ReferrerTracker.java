package app.referrer;

/** Tracks where the app's install came from (its referrer); the store it is given to keeps it. */
public class ReferrerTracker {
}
