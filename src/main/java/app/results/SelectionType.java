package app.results;

/** What a selection screen picks: a merchant or a currency. */
public enum SelectionType {
    SELECT_MERCHANT,
    SELECT_CURRENCY
}
