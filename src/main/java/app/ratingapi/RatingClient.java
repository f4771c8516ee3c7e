package app.ratingapi;

/** The client that the rating scheduler hands its requests (a place and its region) to. */
public interface RatingClient {
}
