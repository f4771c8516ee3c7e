package app.accounts;

/** The passenger's payment account as a stream of updates. */
public interface AccountStore {
    w50.l observeAccount();
}
