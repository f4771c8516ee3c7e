package app.callbacks;

import java.util.function.Function;

/**
 * A step of an account request chain, bound to the account service; kind 1 is the account edit:
 * the looked-up ride account is handed on to the update request unchanged.
 */
public final class ServiceFunction implements Function<Object, Object> {
    public final AccountService service;
    public final int kind;

    public ServiceFunction(AccountService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object account) {
        return account;
    }
}
