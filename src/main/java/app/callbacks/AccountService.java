package app.callbacks;

import java.util.List;

import reactive.Completable;
import reactive.Single;

/** The server side of the passenger's payment accounts: reloads the accounts with the given keys. */
public interface AccountService {
    Completable fetchAccounts(List<?> accountKeys);

    /** The same reload, made where the accounts are edited. */
    default Completable refresh(List<?> accountKeys) {
        return fetchAccounts(accountKeys);
    }

    /**
     * Sends the edited holder fields of the account (of the given payment type) held with the
     * payment gateway gateway (null: not named); gives the answer.
     */
    Single updateAccount(Object gateway, Object account, app.api.Handler2 type, String name,
            String surname, String email, String phone);

    /** The same update, the gateway not named. */
    default Single updateAccount(Object account, app.api.Handler2 type, String name,
            String surname, String email, String phone) {
        return updateAccount(null, account, type, name, surname, email, phone);
    }
}
