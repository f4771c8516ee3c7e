package app.ui.cards;

/**
 * A row view of a card list (for example an action row) as its binder sees it.
 */
public interface CardComponent extends util.compare.DiffItemContract {
}
