package app.wallet;

import events.ActionEvent;

/**
 * Common type for the wallet screen's events, which WalletPresenter.onEvent dispatches on.
 */
public interface WalletEvent  extends ActionEvent {}
