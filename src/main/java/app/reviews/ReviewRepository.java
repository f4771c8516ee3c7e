package app.reviews;

import reactive.Completable;

/** Where trip ratings go: the preferences that count them, and the server request that sends one. */
public abstract class ReviewRepository {
    /** The preference store holding the review counters. */
    public final Object preferences;

    protected ReviewRepository(Object preferences) {
        this.preferences = preferences;
    }

    /** Sends a rating of the trip; source tells where it was given, action names the request. */
    public abstract Completable sendRating(int rating, int source, String action);
}
