package app.reviews;

import reactive.Completable;

/** Where trip ratings go: the preferences that count them, and the server request that sends one. */
public class ReviewRepository {
    /** The preference store holding the review counters. */
    public final Object preferences;

    public ReviewRepository(Object preferences) {
        this.preferences = preferences;
    }

    /**
     * Sends a rating of the trip; source tells where it was given, action names the request. The
     * request is logged as an app-review request of that name (DeferredAction 3) when subscribed.
     */
    public Completable sendRating(int rating, int source, String action) {
        return Completable.fromAction(new app.tasks3.DeferredAction(action, 3)::run);
    }
}
