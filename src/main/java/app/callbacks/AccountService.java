package app.callbacks;

import java.util.List;

import reactive.Completable;

/** The server side of the passenger's payment accounts: reloads the accounts with the given keys. */
public interface AccountService {
    Completable fetchAccounts(List<?> accountKeys);

    /** The same reload, made where the accounts are edited. */
    default Completable refresh(List<?> accountKeys) {
        return fetchAccounts(accountKeys);
    }
}
