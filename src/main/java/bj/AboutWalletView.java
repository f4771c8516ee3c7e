package bj;

import sources.ChatTitleSource;

/** The view of the "about the wallet" screen: the explanatory text. */
public interface AboutWalletView {
    ChatTitleSource getAboutWalletText();
}
