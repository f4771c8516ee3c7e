package wallettopup;

/** The wallet top-up settings the main screen's balance interactor is given. */
public final class WalletSettings {
}
