package requests;

import app.api.Handler2;
import app.callbacks.AccountService;
import app.message.Address2;
import java.util.function.Function;

/**
 * The save step of an account editor's chain: it sends the edited fields of the account the earlier
 * steps hand on, held with the gateway accountRef (payment type flowType), through the account service;
 * the chain goes on with the server's answer. Kind 1 is the named account's editor (name, surname,
 * email and phone), kind 2 the Fawry account's editor (email and phone only).
 */
public final class AccountUpdateRequest implements Function<Object, Object> {
    public final AccountService service;
    public final Address2 accountRef;
    public final Handler2 flowType;
    public final String name;
    public final String surname;
    public final String email;
    public final String phone;
    public final int kind;

    public AccountUpdateRequest(AccountService service, Address2 accountRef, Handler2 flowType,
            String name, String surname, String email, String phone, int kind) {
        this.service = service;
        this.accountRef = accountRef;
        this.flowType = flowType;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public Object apply(Object account) {
        // account is the id of the loaded account the earlier steps hand on; accountRef its gateway.
        return service.updateAccount(accountRef, account, flowType, name, surname, email, phone);
    }
}
