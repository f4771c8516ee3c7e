package screen;

/**
 * Actions listed on the trip payment screen: its payments, tips and transactions.
 */
public enum ActionType {
    PAYMENTS,
    TIPS,
    TRANSACTIONS
}
