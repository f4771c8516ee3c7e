package app.ui.cards;

/**
 * One wallet card view as its binder sees it.
 */
public interface WalletItemView extends util.compare.DiffItemContract {
}
