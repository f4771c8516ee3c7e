package app.delegate;

import java.util.function.Function;

import app.data.TypedValue2;
import app.resolve.LocationCallbackRemover;
import reactive.Observable;

/**
 * A flat-map step of sending a contact for verification. Kind 0 takes the reCAPTCHA token and
 * sends the contact with it under the given action; kind 1 passes the server's answer on.
 */
public final class RequestMapper implements Function<Object, Object> {
    public final LocationCallbackRemover sender;
    public final TypedValue2 contact;
    public final String action;
    public final int kind;

    public RequestMapper(LocationCallbackRemover sender, TypedValue2 contact, String action, int kind) {
        this.sender = sender;
        this.contact = contact;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 0) {
            return sender.sendRequest(contact, (String) value, action);
        }
        return Observable.just(value);
    }
}
