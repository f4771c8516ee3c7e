package app.items;

/** A list row view that also shows a rating text. */
public interface RatingItemView {
}
