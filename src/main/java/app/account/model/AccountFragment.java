package app.account.model;

/** The account section of the wallet screen; ride holds the account's ride data (notice and badge). */
public class AccountFragment {
    public Object ride;
}
