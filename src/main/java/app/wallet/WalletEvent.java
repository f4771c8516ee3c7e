/*
 * Marker type that groups the wallet's action events under ActionEvent.
 */
package app.wallet;

import app.action.ActionEvent;

public interface WalletEvent  extends ActionEvent {}
