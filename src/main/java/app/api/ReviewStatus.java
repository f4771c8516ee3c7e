package app.api;

/** Whether the passenger has already completed the app review. */
public final class ReviewStatus {
    public boolean completed;
}
