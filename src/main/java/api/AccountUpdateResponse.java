package api;

/** The server's answer to an account update: the account as it is now. */
public class AccountUpdateResponse {
    public Object data;
}
