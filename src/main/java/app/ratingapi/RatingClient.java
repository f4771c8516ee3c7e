package app.ratingapi;

/** The keeper that the scheduler hands each place looked up with its region (an app.state.Session) to (ActionCallback 16). */
public interface RatingClient extends java.util.function.Consumer<Object> {
}
