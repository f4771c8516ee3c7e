package app.api;

/** Whether the passenger has already completed the app review, and the comment left so far. */
public final class ReviewStatus {
    public boolean completed;
    public String comment;
}
