/*
 * Four wallet sections; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum WalletSection {
    PAYMENTS,
    TIPS,
    AUTO_TOP_UP,
    TRANSACTIONS
}
