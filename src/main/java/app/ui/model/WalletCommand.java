/*
 * Four wallet commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum WalletCommand {
    ALLOW_ACTIVATE,
    SHOW_PROGRESS,
    NOTIFY_ERROR_ON_CREATE_WALLET,
    SHOW_ERROR_ON_TOP_UP
}
