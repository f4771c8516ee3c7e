/*
 * Writes a boolean as a lowercase string into AppProperties: kind 0 writes it under
 * customer_newbie and every other kind under user_authorized. The class also serves as a function
 * that returns a copy of the property map.
 */
package app.notifications;

import app.services.ServiceModule;

import app.settings2.AppProperties;

import java.util.HashMap;

import kotlin.Unit;

import z50.f_2;
import z50.i_2;

public final class UserPropertyWriter implements f_2, i_2 {

    public final int kind;
    public final AppProperties store;

    public UserPropertyWriter(AppProperties properties, int kind) {
        this.kind = kind;
        this.store = properties;
    }

    /**
     * The ServiceModule argument is not stored, and this constructor always selects kind 1.
     */
    public UserPropertyWriter(ServiceModule source, AppProperties properties) {
        this.kind = 1;
        this.store = properties;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // String.valueOf(Object) turns a null Boolean into the string "null"; true becomes
                // "true".
                Boolean _newbie = (Boolean) value;
                String _str = String.valueOf(_newbie).toLowerCase();
                store.setProperty("customer_newbie", _str);
                break;
            default:
                // The cast unboxes to a primitive, so a null value throws NullPointerException
                // here.
                boolean _authorized = (boolean) value;
                String _authorizedStr = String.valueOf(_authorized);
                if (_authorizedStr != null) {
                    _authorizedStr = _authorizedStr.toLowerCase();
                }
                store.setProperty("user_authorized", _authorizedStr);
                break;
        }
    }

    @Override
    public Object apply_2(Object value) {
        Unit request = (Unit) value;
        // Ignores kind and the Unit input; each call returns a new HashMap, so callers can change
        // it without altering store.properties.
        return new HashMap(store.properties);
    }
}
