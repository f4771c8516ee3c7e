package app.images;

/** The user's profile picture: an image that a view shows (into). */
public interface Avatar extends Transformations {
}
