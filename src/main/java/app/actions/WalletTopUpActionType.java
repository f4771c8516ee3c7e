package app.actions;

/** Actions of the wallet top-up screen, in the order its presenter dispatches them. */
public enum WalletTopUpActionType {
    CLOSE,
    SUBMIT_WITH_CODE,
    SUBMIT_WITH_CARD,
    OPEN_URL,
    DONE
}
