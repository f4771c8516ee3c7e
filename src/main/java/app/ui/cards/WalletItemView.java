package app.ui.cards;

/**
 * One wallet card view as its binder sees it.
 */
public interface WalletItemView {
}
