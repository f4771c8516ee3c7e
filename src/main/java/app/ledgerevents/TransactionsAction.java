package app.ledgerevents;

/**
 * What the transactions screen asks for; the presenter switches on ordinal, so keep the order:
 * close, filter by a TransactionType, open a TransactionItem, reload for the screen's account.
 */
public enum TransactionsAction {
    CLOSE,
    FILTER_SELECTED,
    ITEM_CLICKED,
    RELOAD,
}
