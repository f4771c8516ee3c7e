package app.api;

import java.util.ArrayList;

/** The server's list of the passenger's payment accounts, each routed by its payment type. */
public final class AccountListResponse {
    public ArrayList accounts;
}
