/*
 * Handlers that AccountController registers on the registry, one per kind. Kind 0 forwards a load
 * event's value to loadSubject, kind 1 maps a response's accounts through the controller's mapper
 * and pushes the list to resultSubject, and other kinds handle a pushed notification. Every kind
 * returns TRUE after pushing.
 */
package app.account.sync;

import app.api.AccountsResponse;
import app.api.LoadEvent;
import app.api.NotificationMessage;
import app.model.NotificationItem;
import app.util3.CollectionUtils;
import java.util.Collections;
import java.util.function.Function;
import loadbalance.MappingFunction;

public final class EventHandlerFunction implements Function {
    public final int kind;
    public final AccountController owner;

    public EventHandlerFunction(AccountController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.loadSubject.onNext(((LoadEvent) obj).value);
                return Boolean.TRUE;
            case 1:
                AccountController accountController = this.owner;
                // MappingFunction wraps the controller's shared mapper, so every response is
                // mapped by the same mapper instance.
                accountController.resultSubject.onNext(CollectionUtils.map(((AccountsResponse) obj).accounts, new MappingFunction(accountController.mapper)));
                return Boolean.TRUE;
            default:
                AccountController accountController2 = this.owner;
                // A single notification the server pushes (1976) is wrapped in a one-element list of
                // the centre's items, so selectSubject always receives a list.
                accountController2.selectSubject.onNext(CollectionUtils.map(Collections.singletonList((NotificationMessage) obj), message -> new NotificationItem((NotificationMessage) message)));
                return Boolean.TRUE;
        }
    }
}
