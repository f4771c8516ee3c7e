package app.texts;

/**
 * The texts of the wallet history screens in the current locale.
 */
public interface Route {
    String allTransactionsTitle();

    String depositsTitle();

    String paymentsTitle();

    String failedTitle();

    String emptyText();

    String headerText();
}
