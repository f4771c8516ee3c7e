package app.items;

/** A list row view that also shows a badge text. */
public interface BadgeItemView {
}
