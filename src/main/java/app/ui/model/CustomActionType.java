package app.ui.model;

/**
 * The kinds of custom action type a screen's presenter and view exchange.
 */
public enum CustomActionType {
    SET_REFERRAL_CODE
}
