package app.api;

import java.util.List;

/** The server's list of the passenger's payment accounts. */
public final class AccountsResponse {
    public List accounts;
}
