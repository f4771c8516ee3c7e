package app.account;

/**
 * What the user asked for on the account screen: leave it, log out, or pick another company.
 */
public enum LogoutAction {
    EXIT,
    LOGOUT_ACCOUNT,
    COMPANY_SELECTED
}
