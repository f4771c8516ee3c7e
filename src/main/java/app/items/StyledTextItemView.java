package app.items;

/** A list row view that also shows a styled secondary text. */
public interface StyledTextItemView {
}
