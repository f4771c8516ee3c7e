package wallet;

/** The wallet screen's view, as its controller sees it. */
public interface WalletScreen {
}
